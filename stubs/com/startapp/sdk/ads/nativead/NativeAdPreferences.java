// Stand-in for the StartApp SDK (not served here).
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    /**
     * Ignored here; StartApp picks the image size from it.
     */
    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
