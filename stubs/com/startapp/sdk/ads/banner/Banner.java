// Stand-in for the StartApp SDK (not served here): a banner view that draws nothing. It starts
// loading when it is made and reports no fill unless StartAppSDK.fill is set.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {

    /**
     * onImpression and onClick are never called here, unlike StartApp's banner.
     */
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        final boolean filled = StartAppSDK.fill;
        StartAppSDK.post(() -> {
            if (filled) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
