/*
 * Builds a new Bundle on every call holding only the npa flag, so a caller adding its own keys
 * never affects another request.
 */
package com.obvevel.ultraman_hd_live_wallpaper.utilities;

import android.app.Activity;
import android.os.Bundle;

/**
 * AdMob's network extras for the interstitial requests.
 */
public class AdRequestExtras {

    /**
     * The app asks no consent for personalised ads, so it asks for non-personalised ones ("npa").
     */
    public static Bundle createExtras(Activity activity) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
