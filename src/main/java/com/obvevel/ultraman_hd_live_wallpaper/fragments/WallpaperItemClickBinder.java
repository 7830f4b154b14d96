/*
 * Bridges grid gestures to click listeners on the item's lyt_parent view. A tap sets a
 * ShortDelayClickListener and a long press sets a LongDelayClickListener, each holding this binder
 * and the adapter position.
 */
package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.view.View;

import com.obvevel.ultraman_hd_live_wallpaper.R;

class WallpaperItemClickBinder implements RecentWallpaperFragment.OnRecyclerItemClickListener {
    final RecentWallpaperFragment fragment;

    public WallpaperItemClickBinder(RecentWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        view.findViewById(R.id.lyt_parent).setOnClickListener(new ShortDelayClickListener(this, position));
    }

    @Override
    public void onItemLongClick(View view, int position) {
        view.findViewById(R.id.lyt_parent).setOnClickListener(new LongDelayClickListener(this, position));
    }
}
