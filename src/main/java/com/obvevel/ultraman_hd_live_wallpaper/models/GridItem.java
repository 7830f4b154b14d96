/*
 * Immutable holder of one image URL, set once by the constructor.
 */
package com.obvevel.ultraman_hd_live_wallpaper.models;

/**
 * A thumbnail of GridWallpaperAdapter.
 */
public class GridItem {
    private final String imageUrl;

    public GridItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
