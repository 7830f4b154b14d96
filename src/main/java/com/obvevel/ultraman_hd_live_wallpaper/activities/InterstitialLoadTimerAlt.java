/*
 * Long-press counterpart of InterstitialLoadTimer: after the countdown it dismisses the dialog,
 * shows the interstitial and lets InterstitialDismissCallbackAlt open the intent.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

class InterstitialLoadTimerAlt extends CountDownTimer {

    final CategoryItemClickHandler handler;
    final ProgressDialog dialog;
    final Intent intent;

    InterstitialLoadTimerAlt(CategoryItemClickHandler handler, long millis, long countDownInterval, ProgressDialog dialog, Intent intent) {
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
        handler.activity.interstitialAd.show(handler.activity);
        // The callback is attached after show is called and keeps this timer, through which it
        // reaches the activity and the intent.
        handler.activity.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallbackAlt(this));
    }
}
