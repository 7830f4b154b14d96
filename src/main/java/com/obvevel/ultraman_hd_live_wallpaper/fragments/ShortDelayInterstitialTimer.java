/*
 * Handles the count-3 step of the short path. It keeps a progress dialog up for adLoadWaitMillis,
 * then shows the fragment's AdMob interstitial and sets ShortDelayInterstitialCallback, which
 * starts the held intent after dismissal or a failed show. onTick is empty, so the 1000 ms
 * interval has no visible effect.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

class ShortDelayInterstitialTimer extends CountDownTimer {
    final Intent intent;
    final ShortDelayAdRunnable runnable;
    final ProgressDialog progressDialog;

    public ShortDelayInterstitialTimer(ShortDelayAdRunnable runnable, long millisInFuture, long countDownInterval, ProgressDialog progressDialog, Intent intent) {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
        this.progressDialog = progressDialog;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // close progress dialog
        progressDialog.dismiss();
        // interstitialAd is read at finish time, so the ad shown is whichever one the count-2 load
        // has stored by then.
        runnable.clickListener.binder.fragment.interstitialAd.show(
                (Activity) runnable.clickListener.binder.fragment.getContext());

        // callback admob
        runnable.clickListener.binder.fragment.interstitialAd.setFullScreenContentCallback(new ShortDelayInterstitialCallback(this));
    }
}
