/*
 * Pads every item of a RecyclerView by one fixed pixel amount on all four sides. Because both
 * neighbours add their own offset, the gap between two items is twice the value, while the list
 * edges get it once.
 */
package com.obvevel.ultraman_hd_live_wallpaper.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same offset on every side of each grid item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int itemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        // Resolved once, rounded to whole pixels for the device density.
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The base call zeroes the rect; the set after it overwrites all four sides anyway.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
