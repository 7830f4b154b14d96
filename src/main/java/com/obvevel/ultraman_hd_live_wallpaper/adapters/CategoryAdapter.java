/*
 * Shows category thumbnails and names in a list, and on each tap opens the category's wallpaper
 * screen while rotating through several ad networks. A shared static counter on AdClickCounter
 * goes up on every tap and is reset at the fifth, and its value picks the ad behaviour for that
 * tap. An AdMob interstitial is loaded on tap 2 and shown on tap 3. A Unity Ads placement is
 * loaded on tap 3 and shown on tap 5, so those ads are only ready when the taps come in that
 * order. The chosen category reaches the next screen only through static fields on AppConfig.
 */
package com.obvevel.ultraman_hd_live_wallpaper.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivityWallpaperByCategory;
import com.obvevel.ultraman_hd_live_wallpaper.json.AppConfig;
import com.obvevel.ultraman_hd_live_wallpaper.models.Category;
import com.obvevel.ultraman_hd_live_wallpaper.utilities.AdRequestExtras;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    int adMode = 1;
    /**
     * Delay between showing the progress dialog and showing the AdMob interstitial on tap 3.
     * Because the field is public and static, one value applies to every instance.
     */
    public static int adDelay = 1500;//1500ms = 1.5s
    Category selectedCategory;
    private final List<Category> categories;
    private final Context context;
    /**
     * Set from the callback of loadAdMobInterstitial, and cleared when a load fails or an ad has
     * been shown. If it is null at tap 3, the StartApp fallback is used.
     */
    private InterstitialAd interstitialAd;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The binding code and the click handler share selectedCategory, so it only holds
        // whichever category was touched last. onCategoryClick reads its category from the list
        // again by position.
        selectedCategory = categories.get(position);
        viewHolder.name.setText(selectedCategory.getName());

        // Only spaces are percent-encoded, so "cat one.jpg" becomes "cat%20one.jpg". Other
        // characters pass through unchanged before the image is resized and centre-cropped.
        Picasso.with(context)
                .load(selectedCategory.getImageUrl().replace(" ", "%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .resizeDimen(R.dimen.category_width, R.dimen.category_height)
                .centerCrop()
                .into(viewHolder.image);

        viewHolder.container.setOnClickListener(v -> onCategoryClick(position, v));
    }

    private void onCategoryClick(final int position, View view) {

        // The counter goes up before the branch is chosen, so the first tap after start, or after
        // the reset at tap 5, sees 1.
        AdClickCounter.count++;
        selectedCategory = categories.get(position);
        String catid = selectedCategory.getId();
        // The Intent carries no extras. The category id and name are handed over only through
        // these static AppConfig fields, which stay set after the tap.
        AppConfig.categoryId = selectedCategory.getId();
        Log.e("cat_id", catid + "");
        AppConfig.categoryName = selectedCategory.getName();


        final Intent intent = new Intent(context, ActivityWallpaperByCategory.class);

        // Tap 1 starts the category screen and shows a StartApp ad right after it.
        if (AdClickCounter.count == 1) {
            context.startActivity(intent);
            StartAppAd.showAd(context);
        } else if (AdClickCounter.count == 2) {
            // Tap 2 starts the AdMob load without waiting for it. The screen opens at once, and
            // the loaded ad is kept in the field for tap 3.
            loadAdMobInterstitial();
            context.startActivity(intent);
        } else if (AdClickCounter.count == 3) {
            // On tap 3, when an interstitial is ready, the category screen is started only from
            // the ad's dismiss or show-failure callbacks, not right away.
            if (interstitialAd != null) {

                /*** show ad ***/

                /**  Show Progress **/
                final ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                //Showing the ad after 1.5 sec
                new CountDownTimer(adDelay, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        /**  Dismiss Progress **/
                        progressDialog.dismiss();
                        interstitialAd.show((Activity) context);

                        // The callback is registered just after show is called. Starting the
                        // category screen from it keeps the ad in front until the ad is closed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                context.startActivity(intent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.

                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    }
                }.start();

            } else {

                // If no interstitial has loaded in time, tap 3 behaves like tap 1.
                context.startActivity(intent);
                StartAppAd.showAd(context);

            }
            // This runs on tap 3 whichever branch was taken, so the Unity placement has taps 3 and
            // 4 to load before tap 5 shows it.
            loadUnityAd();
        } else if (AdClickCounter.count == 4) {

            // Tap 4 opens the category screen with no ad.
            context.startActivity(intent);

        } else if (AdClickCounter.count == 5) {

            // On tap 5 the category screen is started from the Unity show listener when the ad is
            // clicked or completes. If the show fails, a StartApp ad is shown and the screen
            // opens.
            UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);

                    StartAppAd.showAd(context);
                    context.startActivity(intent);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
                    context.startActivity(intent);

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
                    context.startActivity(intent);
                }
            });

            // The counter is reset as soon as the show is requested, before any listener runs, so
            // the next tap counts as tap 1.
            AdClickCounter.count = 0;
        }

    }


    //------------------------------------  AdMob v ------------------------------

    private void loadAdMobInterstitial() {

        Log.d("TAG", "showAd");
        // Extras from AdRequestExtras are attached for the AdMob adapter, and the cast needs an
        // Activity context.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdRequestExtras.createExtras((Activity) context))
                .build();
        // The callback only stores or clears interstitialAd; nothing is shown here.
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");

                    }
                });
    }
    //------------------------------------  AdMob ^ ------------------------------


    //----------------------------------------------  Unity Ads v -----------------------------
    private void loadUnityAd() {
        // Uses the same unityinter placement that tap 5 shows. Both load callbacks are empty, so
        // the load result is not recorded here.
        String unityPlacementId = context.getString(R.string.unityinter);
        new MediationMetaData(context);

        UnityAds.load(unityPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });

    }
    //----------------------------------------------  Unity Ads ^ -----------------------------


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row layout's parameters
        // without adding the row to the list yet.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lsv_item_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;
        public RelativeLayout container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
            image = itemView.findViewById(R.id.category_image);
            container = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
