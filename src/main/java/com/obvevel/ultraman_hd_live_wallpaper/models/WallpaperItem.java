/*
 * Mutable pair of category name and image URL: the no-argument constructor leaves both null for
 * the setters to fill later. CategoryModel extends it, and WallpaperDatabase.addWallpaper stores
 * both fields.
 */
package com.obvevel.ultraman_hd_live_wallpaper.models;

/**
 * One wallpaper of the Recent page: its category name and image URL.
 */
public class WallpaperItem {
    private String categoryName;
    private String imageUrl;

    public WallpaperItem() {
    }

    public WallpaperItem(String categoryName, String imageUrl) {
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
