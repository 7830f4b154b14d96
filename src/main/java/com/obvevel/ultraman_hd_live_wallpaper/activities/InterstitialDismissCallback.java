/*
 * Opens the slide screen once the interstitial shown by InterstitialLoadTimer ends, whether it was
 * dismissed or failed to show, so the tap always reaches the image.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialDismissCallback extends FullScreenContentCallback {

    final InterstitialLoadTimer timer;

    InterstitialDismissCallback(InterstitialLoadTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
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
        // The field is cleared once the ad is shown, so the next step-2 click opens without this
        // used ad; a new one loads only at step 1.
        timer.handler.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
