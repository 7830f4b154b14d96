package com.obvevel.ultraman_hd_live_wallpaper.models;

/**
 * One wallpaper of a category: its category name, image URL and category id (cid).
 */
public class CategoryModel {
    private String categoryName;
    private String imageUrl;
    private String categoryId;

    public CategoryModel() {
    }

    public CategoryModel(String categoryName, String imageUrl, String categoryId) {
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
