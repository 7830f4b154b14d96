package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.content.Intent;
import android.util.Log;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Show callbacks for count 5, with the same handling as count 2. Click, completion and failure
 * each pass the intent to startActivity, failure adds a StartApp ad, and a click plus completion
 * starts it once.
 */
class ShortDelayUnityResetListener implements IUnityAdsShowListener {
    final Intent intent;
    /** Set once the intent is started: a click and the completion after it open one screen. */
    boolean started;
    final ShortDelayAdRunnable runnable;

    public ShortDelayUnityResetListener(ShortDelayAdRunnable runnable, Intent intent) {
        this.runnable = runnable;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        if (!started) runnable.clickListener.binder.fragment.startActivity(intent);
        started = true;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        if (!started) runnable.clickListener.binder.fragment.startActivity(intent);
        started = true;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        StartAppAd.showAd(runnable.clickListener.binder.fragment.getActivity());
        runnable.clickListener.binder.fragment.startActivity(intent);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
    }
}
