/*
 * Adds a category id to a WallpaperItem; the no-argument constructor leaves all three fields null
 * until the setters fill them, and CategoryDatabase.insertCategory stores all three.
 */
package com.obvevel.ultraman_hd_live_wallpaper.models;

/**
 * One wallpaper of a category: a WallpaperItem with its category id (cid).
 */
public class CategoryModel extends WallpaperItem {
    private String categoryId;

    public CategoryModel() {
    }

    public CategoryModel(String categoryName, String imageUrl, String categoryId) {
        super(categoryName, imageUrl);
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
