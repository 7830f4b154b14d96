/*
 * Static mutable fields shared between screens; both category fields stay null until a screen
 * assigns them.
 */
package com.obvevel.ultraman_hd_live_wallpaper.json;

/**
 * The category picked on the Categories page, read by ActivityWallpaperByCategory, and its title.
 */
public class AppConfig {
    public static String appTitle = "HD Wallpapers";
    public static String categoryId;
    public static String categoryName;
}
