// Stand-in for the StartApp SDK (not served here). There is no ad network on this machine: every
// load fails with no fill unless a test sets fill. Callbacks are posted to the main looper, never
// made inside the call.
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

public final class StartAppSDK {
    /** Set only by tests: loads succeed. */
    public static boolean fill = false;

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private StartAppSDK() {
    }
}
