/*
 * Loads an asset file fully into memory as a string for the JSON parsers.
 */
package com.obvevel.ultraman_hd_live_wallpaper.json;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON text from the app's assets.
 */
public class JsonAssetLoader {
    private final Context context;

    public JsonAssetLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns the whole asset as UTF-8 text, or null if it cannot be read.
     */
    public String readAsset(String fileName) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read signals the end with -1, so the asset's size
            // never needs to be known.
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once after all bytes are gathered keeps a multi-byte UTF-8 character from
            // being split across two buffer reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
