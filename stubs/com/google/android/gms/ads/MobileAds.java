// Stand-in for the AdMob SDK (not served here). There is no ad network on this machine: every load
// fails with no fill unless a test sets fill. Callbacks are posted to the main looper, never made
// inside the call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** Set only by tests: loads succeed. */
    public static boolean fill = false;

    public static final int ERROR_CODE_NO_FILL = 3;

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    private MobileAds() {
    }
}
