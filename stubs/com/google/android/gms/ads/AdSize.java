// Stand-in for the AdMob SDK (not served here): the stand-in banner draws nothing, at any size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /**
     * Width is ignored; AdMob's sets the banner's height from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
