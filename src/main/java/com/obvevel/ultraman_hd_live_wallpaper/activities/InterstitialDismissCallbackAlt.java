/*
 * Works like InterstitialDismissCallback, paired with InterstitialLoadTimerAlt on the long-press
 * path: dismissal or a failure to show opens the slide screen.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialDismissCallbackAlt extends FullScreenContentCallback {
    final InterstitialLoadTimerAlt timer;
    InterstitialDismissCallbackAlt(InterstitialLoadTimerAlt timer) {
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reaches the intent and the activity through the timer, which holds both.
        timer.handler.activity.startActivity(timer.intent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        timer.handler.activity.startActivity(timer.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the field makes the next step-2 click skip the spent ad until step 1 loads
        // another.
        timer.handler.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
