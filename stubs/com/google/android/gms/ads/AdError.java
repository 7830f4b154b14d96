// Stand-in for the AdMob SDK (not served here).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped; AdMob's AdError keeps it for getCode.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
