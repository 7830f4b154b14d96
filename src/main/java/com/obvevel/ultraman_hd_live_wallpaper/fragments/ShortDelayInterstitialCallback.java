package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.util.Log;

import com.google.android.gms.ads.l;

/**
 * Callback for the count-3 interstitial. b and c pass the timer's intent to I1. e clears
 * interstitialAd, so later third clicks start no timer until showInterstitialAd loads a new ad.
 */
class ShortDelayInterstitialCallback extends l {
    final ShortDelayInterstitialTimer timer;

    public ShortDelayInterstitialCallback(ShortDelayInterstitialTimer timer) {
        this.timer = timer;
    }

    @Override
    public void b() {
        // Called when fullscreen content is dismissed.
        timer.runnable.clickListener.binder.fragment.I1(timer.intent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void c(com.google.android.gms.ads.a adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        timer.runnable.clickListener.binder.fragment.I1(timer.intent);
    }

    @Override
    public void e() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        timer.runnable.clickListener.binder.fragment.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
