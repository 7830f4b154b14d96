/*
 * Lays out WallpaperItem images in a staggered grid. While a connection is available, rows at
 * positions divisible by five become full-width StartApp native ad blocks. getItemViewType chooses
 * each row's type, onCreateViewHolder inflates a plain image holder or an ad holder to match, and
 * onBindViewHolder fills it. For an ad row, a new native ad is requested on every bind, and its
 * listener either fills the ad views or hides them. Ad rows still display their own list item, so
 * no wallpaper is skipped and the row count stays the list size.
 */
package com.obvevel.ultraman_hd_live_wallpaper.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.models.WallpaperItem;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class WallpaperNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    WallpaperItem selectedItem;
    private final List<WallpaperItem> items;
    private final Context context;
    /**
     * getItemViewType returns only these two codes, and the create and bind methods branch on
     * them.
     */
    private final int adViewType = 2;
    private final int itemViewType = 1;
    private final int adsInterval = 3;
    private StartAppNativeAd nativeAd;

    public WallpaperNativeAdAdapter(Context context, List<WallpaperItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a connection, positions 0, 5, 10 and so on are ad rows, so seven items give ad rows
        // at 0 and 5. Connectivity is read on every call, so turning the network off only changes
        // rows whose type is asked for again.
        if (position % 5 == 0 && isNetworkAvailable()) return adViewType; // Ad view type
        else return itemViewType; // Content view type
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's own view type picks the branch, so the casts below match the holder that
        // onCreateViewHolder made, even when connectivity has changed since.
        if (viewHolder.getItemViewType() == itemViewType) {
            // A content row gets its image and nothing else; no click listener is set here.
            selectedItem = items.get(position);

            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            Picasso.with(context)
                    .load(selectedItem.getImageUrl().replace(" ", "%20"))
                    .placeholder(R.drawable.ic_thumbnail)
                    .resizeDimen(R.dimen.image_width, R.dimen.image_height)
                    .centerCrop()
                    .into(imageViewHolder.image);

        } else if (viewHolder.getItemViewType() == adViewType) {
            // The ad row loads this position's wallpaper image too, next to the native ad views.
            selectedItem = items.get(position);


            NativeAdViewHolder nativeHolder = (NativeAdViewHolder) viewHolder;
            Picasso.with(context)
                    .load(selectedItem.getImageUrl().replace(" ", "%20"))
                    .placeholder(R.drawable.ic_thumbnail)
                    .resizeDimen(R.dimen.image_width, R.dimen.image_height)
                    .centerCrop()
                    .into(nativeHolder.image);


            //Native Ad View-----
            nativeAd = new StartAppNativeAd(context);
            // A fresh native ad is requested on every bind of an ad row, including rebinds while
            // scrolling. The nativeAd field keeps only the latest request, so each listener reads
            // its own.
            StartAppNativeAd rowNativeAd = nativeAd;
            // One ad per request, with bitmaps downloaded as part of the response so the listener
            // can use them straight away.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(1)                // Load a single ad
                    .setAutoBitmapDownload(true)    // Retrieve the bitmaps within the ad response.
                    .setPrimaryImageSize(3);        // Load the image with the dimension according to the ad format.

            // A failed load hides the ad container and leaves the wallpaper image showing.
            AdEventListener adEventListener = new AdEventListener() {
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    // Hide the native ad layout when no ad is received
                    nativeHolder.layout.setVisibility(View.GONE);

                }

                @Override
                public void onReceiveAd(Ad ad) {
                    ArrayList<NativeAdDetails> ads = rowNativeAd.getNativeAds();
                    // Only this response's ad is shown. A response with no ads hides the block.
                    NativeAdDetails nativeAdDetails = ads.size() > 0 ? ads.get(0) : null;
                    if (nativeAdDetails != null) {
                        nativeHolder.nativeImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                        nativeHolder.nativeTitle.setText(nativeAdDetails.getTitle());
                        nativeHolder.nativeDescription.setText(nativeAdDetails.getDescription());
                        // The button label depends on whether the ad is for an app. The whole row
                        // view is then registered with the ad details for interaction.
                        nativeHolder.nativeButton.setText((nativeAdDetails.isApp()) ? "Install" : "Open");
                        nativeAdDetails.registerViewForInteraction(nativeHolder.itemView);
                    }
                    nativeHolder.layout.setVisibility(nativeAdDetails != null ? View.VISIBLE : View.GONE);

                }
            };
            // Load an ad
            nativeAd.loadAd(nativeAdPreferences, adEventListener);
        }

        // Ad rows are set to span all columns and content rows to one. The cast needs the
        // RecyclerView to use a StaggeredGridLayoutManager.
        if (viewHolder.getItemViewType() == adViewType) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } else {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Ad holders inflate include_shimmer_2_columns, which contains both the wallpaper image
        // view and the native ad views.
        if (viewType == itemViewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View itemView = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, viewGroup, false);
            viewHolder = new ImageViewHolder(itemView);
        } else if (viewType == adViewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View itemView = layoutInflater.inflate(R.layout.include_shimmer_2_columns, viewGroup, false);
            viewHolder = new NativeAdViewHolder(itemView);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View itemView = layoutInflater.inflate(R.layout.more, viewGroup, false);
            viewHolder = new LoadMoreViewHolder(itemView);
        }
        return viewHolder;
    }

    public boolean isNetworkAvailable() {
        // Reports true only for a default network that is connected. A null active network, or one
        // that is not connected, gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;

        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        LoadMoreViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.load_more);
        }
    }

    /**
     * Holds the wallpaper image and the native ad views. layout is the container that the listener
     * shows or hides.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        // Native stuff
        RelativeLayout layout;
        ImageView nativeImage;
        TextView nativeTitle;
        TextView nativeDescription;
        Button nativeButton;

        NativeAdViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item);

            // Native
            layout = view.findViewById(R.id.lyt_startapp_native);

            nativeImage = view.findViewById(R.id.startapp_native_image);
            nativeTitle = view.findViewById(R.id.startapp_native_title);
            nativeDescription = view.findViewById(R.id.startapp_native_description);
            nativeButton = view.findViewById(R.id.startapp_native_button);
            // The button forwards its click to the row view, so a tap on it acts like a tap on the
            // row that onReceiveAd registers with the ad.
            nativeButton.setOnClickListener(this::onNativeAdClick);
        }

        private void onNativeAdClick(View view) {
            itemView.performClick();

        }
    }

}
