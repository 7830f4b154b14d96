// Stand-in for the StartApp SDK (not served here). A load reports no fill unless StartAppSDK.fill is
// set; a filled load holds the number of ads asked for, each a plain placeholder.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        final boolean filled = StartAppSDK.fill;
        StartAppSDK.post(() -> {
            nativeAds.clear();
            if (!filled) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            for (int i = 0; i < preferences.adsNumber; i++) {
                // With auto download on, each placeholder holds a 1x1 grey bitmap, not a
                // downloaded image as with StartApp.
                Bitmap image = preferences.autoBitmapDownload
                        ? Bitmap.createBitmap(new int[]{Color.GRAY}, 1, 1, Bitmap.Config.ARGB_8888) : null;
                nativeAds.add(new NativeAdDetails("Ad " + (i + 1), "Sponsored", image, false));
            }
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
