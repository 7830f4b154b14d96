// Stand-in for the StartApp SDK (not served here): one native ad's contents.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final Bitmap imageBitmap;
    private final boolean app;

    NativeAdDetails(String title, String description, Bitmap imageBitmap, boolean app) {
        this.title = title;
        this.description = description;
        this.imageBitmap = imageBitmap;
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public boolean isApp() {
        return app;
    }

    /**
     * Does nothing here; StartApp's tracks impressions and clicks on the view.
     */
    public void registerViewForInteraction(View view) {
    }
}
