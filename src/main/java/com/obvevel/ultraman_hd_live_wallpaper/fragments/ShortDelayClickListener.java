/*
 * Click handler that a tap installs: each click posts a ShortDelayAdRunnable for this binder and
 * position, to run 400 ms later on the clicking thread.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.os.Handler;
import android.view.View;

class ShortDelayClickListener implements View.OnClickListener {
    final WallpaperItemClickBinder binder;
    final int position;

    public ShortDelayClickListener(WallpaperItemClickBinder binder, int position) {
        this.binder = binder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new ShortDelayAdRunnable(this), 400);
    }
}
