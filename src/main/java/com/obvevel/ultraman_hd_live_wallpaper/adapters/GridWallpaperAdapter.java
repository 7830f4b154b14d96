/*
 * Shows GridItem images as grid cells that ripple when touched. onCreateViewHolder wraps each
 * inflated cell in a MaterialRippleLayout, and onBindViewHolder loads the image for that position
 * into it with Picasso. No click handling is attached here.
 */
package com.obvevel.ultraman_hd_live_wallpaper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.models.GridItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridWallpaperAdapter extends RecyclerView.Adapter<GridWallpaperAdapter.GridViewHolder> {

    /**
     * Holds only the item bound last, and is only ever assigned here, not read.
     */
    GridItem selectedItem;
    private final List<GridItem> items;
    private final Context context;

    public GridWallpaperAdapter(Context context, List<GridItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, final int position) {

        selectedItem = items.get(position);

        // Only spaces are percent-encoded in the URL. The placeholder shows until the download
        // completes, and the image is centre-cropped to the image dimensions.
        Picasso.with(context)
                .load(selectedItem.getImageUrl().replace(" ", "%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .resizeDimen(R.dimen.image_width, R.dimen.image_height)
                .centerCrop()
                .into(viewHolder.image);

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The item view is wrapped in a ripple layout
        return new GridViewHolder(MaterialRippleLayout.on(layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, viewGroup, false))
                .rippleOverlay(true).rippleAlpha(0.2f).rippleColor(-10987432).rippleHover(true).create());
    }


    public static class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public GridViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item);
        }
    }
}
