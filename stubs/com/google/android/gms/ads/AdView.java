// Stand-in for the AdMob SDK (not served here): a banner view that draws nothing. loadAd reports
// no fill unless MobileAds.fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdMob's AdView needs the unit ID, and a size, set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = MobileAds.fill;
        MobileAds.post(() -> {
            if (listener == null || destroyed) {
                return;
            }
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
