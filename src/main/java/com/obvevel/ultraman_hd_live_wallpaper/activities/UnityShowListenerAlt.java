package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.content.Intent;
import android.util.Log;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the slide activity for the long-press path once the Unity ad fails, is clicked or
 * completes.
 */
class UnityShowListenerAlt implements IUnityAdsShowListener {

    final CategoryItemClickHandler handler;
    final Intent intent;
    /** Set once the intent is started: a click and the completion after it open one screen. */
    boolean started;

    UnityShowListenerAlt(CategoryItemClickHandler handler, Intent intent) {
        this.handler = handler;
        this.intent = intent;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        // If the Unity ad fails, a StartApp ad is shown instead before the activity opens.
        StartAppAd.showAd(handler.activity);
        handler.activity.startActivity(intent);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        // The first of a click and the completion after it opens the activity.
        if (!started) handler.activity.startActivity(intent);
        started = true;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        // The completion state is ignored, so a completed show opens the activity unless a click
        // already did.
        if (!started) handler.activity.startActivity(intent);
        started = true;
    }
}
