/*
 * Click handler that a long press installs: each click waits 1000 ms on the clicking thread, then
 * runs LongDelayAdRunnable with this listener's binder and grid position.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.os.Handler;
import android.view.View;

class LongDelayClickListener implements View.OnClickListener {
    final WallpaperItemClickBinder binder;
    final int position;

    LongDelayClickListener(WallpaperItemClickBinder binder, int position) {
        this.binder = binder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new LongDelayAdRunnable(this), 1000);
    }
}
