/*
 * Holds an interstitial behind a progress dialog: it counts down interstitialTimeoutMillis (1500
 * ms) in 1000 ms ticks, then shows the ad and hands the intent to InterstitialDismissCallback.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

class InterstitialLoadTimer extends CountDownTimer {

    final CategoryItemClickHandler handler;
    final ProgressDialog dialog;

    final Intent intent;

    InterstitialLoadTimer(CategoryItemClickHandler handler, long millis, long countDownInterval, ProgressDialog dialog, Intent intent) {
        super(millis, countDownInterval);
        this.handler = handler;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // Needs interstitialAd to be non-null at finish; the click handler checked it before
        // starting the timer.
        handler.activity.interstitialAd.show(handler.activity);
        handler.activity.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }
}
