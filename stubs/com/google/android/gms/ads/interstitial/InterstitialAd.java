// Stand-in for the AdMob SDK (not served here). A load reports no fill unless MobileAds.fill is set;
// a loaded ad "shows" nothing: show reports it shown and then dismissed, as if the user closed it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final boolean filled = MobileAds.fill;
        MobileAds.post(() -> {
            if (filled) {
                callback.onAdLoaded(new InterstitialAd());
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is unused, unlike AdMob's show, which opens its ad screen from it.
     */
    public void show(Activity activity) {
        MobileAds.post(() -> {
            if (callback == null) {
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
