/*
 * Runs one step of a five-click ad rotation kept in the static AdClickCounter.clickCount, opening
 * ActivitySlideImage with the tapped position and the fragment's URL and category arrays. Count 1
 * shows a StartApp ad, and count 2 shows a Unity ad while an AdMob interstitial loads. Count 3
 * shows that interstitial after a timer, count 4 requests a Unity load, and count 5 shows Unity
 * and resets the counter. The long-press path increments the same counter, so mixed taps and long
 * presses advance a single cycle.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.app.ProgressDialog;
import android.content.Intent;

import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivitySlideImage;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

class ShortDelayAdRunnable implements Runnable {
    final ShortDelayClickListener clickListener;

    public ShortDelayAdRunnable(ShortDelayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // call ads
        AdClickCounter.clickCount = AdClickCounter.clickCount +1;
        // show
        Intent intent = new Intent(clickListener.binder.fragment.getActivity(), ActivitySlideImage.class);
        // The arrays are read when this runnable runs, 400 ms after the tap, so a refresh
        // finishing in between changes what is sent.
        intent.putExtra("POSITION_ID", clickListener.position);
        intent.putExtra("IMAGE_ARRAY", clickListener.binder.fragment.imageUrlArray);
        intent.putExtra("IMAGE_CATNAME", clickListener.binder.fragment.categoryNameArray);

        if (AdClickCounter.clickCount == 1) // startapp
        {
            clickListener.binder.fragment.startActivity(intent);
            StartAppAd.showAd(clickListener.binder.fragment.getContext());
        }
        else if (AdClickCounter.clickCount == 2) // unity
        {
            // The intent goes to startActivity from the show listener rather than here, so it waits for a
            // click, completion or failure.
            UnityAds.show(clickListener.binder.fragment.getActivity(), clickListener.binder.fragment.getContext().getString(R.string.unityinter), new UnityAdsShowOptions(), new ShortDelayUnityShowListener(this, intent));

            // load admob interstitial in background
            clickListener.binder.fragment.loadInterstitialAd();
        }
        else if (AdClickCounter.clickCount == 3) // backup admob
        {
            // Without a loaded AdMob ad, this falls back to startActivity plus a StartApp ad.
            if (clickListener.binder.fragment.interstitialAd != null) {
                // The dialog covers the adLoadWaitMillis wait; the timer dismisses it just before
                // showing the ad.
                ProgressDialog progressDialog = new ProgressDialog(clickListener.binder.fragment.getContext());
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                new ShortDelayInterstitialTimer(this, RecentWallpaperFragment.adLoadWaitMillis, 1000, progressDialog, intent).start();


            } else {
                clickListener.binder.fragment.startActivity(intent);
                StartAppAd.showAd(clickListener.binder.fragment.getContext());
            }
        }
        else if (AdClickCounter.clickCount == 4) // backup unity
        {
            // Opens the slideshow at once and only requests the Unity placement, so that count 5
            // can show it.
            clickListener.binder.fragment.startActivity(intent);
            clickListener.binder.fragment.loadUnityInterstitial();
        }
        else if (AdClickCounter.clickCount == 5) // backup unity continue
        {
            // The counter is set to 0 right after show is called, before any listener callback, so
            // the next tap counts as 1 again: 5 → 0 → 1.
            UnityAds.show(clickListener.binder.fragment.getActivity(), clickListener.binder.fragment.getContext().getString(R.string.unityinter), new UnityAdsShowOptions(), new ShortDelayUnityResetListener(this, intent));
            // reset click counter
            AdClickCounter.clickCount = 0;
        }
    }
}
