/*
 * Immutable row data: all three fields are final and set once by the constructor, with no check on
 * their values.
 */
package com.obvevel.ultraman_hd_live_wallpaper.models;

/**
 * A row of the Categories page: the category id (cid), its name and a picture.
 */
public class Category {
    /**
     * Holds the cid text from the JSON, the same key FragmentCategory uses to drop repeats.
     */
    private final String id;
    private final String name;
    private final String imageUrl;

    public Category(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
