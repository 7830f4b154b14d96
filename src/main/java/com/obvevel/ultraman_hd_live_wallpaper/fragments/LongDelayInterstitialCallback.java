package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for the long-path interstitial. onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent pass the timer's intent to startActivity. onAdShowedFullScreenContent clears
 * interstitialAd, so later third clicks start no timer until loadInterstitialAd loads a new ad.
 */
class LongDelayInterstitialCallback extends FullScreenContentCallback {
    final LongDelayInterstitialTimer timer;

    public LongDelayInterstitialCallback(LongDelayInterstitialTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        timer.runnable.clickListener.binder.fragment.startActivity(timer.intent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        timer.runnable.clickListener.binder.fragment.startActivity(timer.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        timer.runnable.clickListener.binder.fragment.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
