// Stand-in for the StartApp SDK (not served here): with no ad network there is nothing to show.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    /**
     * Always false and shows nothing, where StartApp's shows an ad when one is available.
     */
    public static boolean showAd(Context context) {
        return false;
    }
}
