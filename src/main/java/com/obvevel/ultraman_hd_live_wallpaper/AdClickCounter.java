/*
 * Static counters shared by every screen; they start at zero and change only when code assigns
 * them.
 */
package com.obvevel.ultraman_hd_live_wallpaper;

/**
 * The ad cycles' click counters: count for the Categories page, clickCount for opening wallpapers.
 */
public class AdClickCounter {
    public static int count = 0;
    public static int clickCount = 0;
}
