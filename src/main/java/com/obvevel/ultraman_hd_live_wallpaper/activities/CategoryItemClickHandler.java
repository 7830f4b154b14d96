/*
 * Turns grid taps into opening ActivitySlideImage with the category's wallpaper arrays,
 * interleaving ads from several networks. The tap handlers install a click listener on the item's
 * lyt_parent view. A click on that view waits 400 ms, increments the shared static
 * AdClickCounter.clickCount and picks an ad step from its new value. Steps 1 and 3 open the screen
 * at once and preload the next ad; steps 2 and 4 pass the intent to a timer or Unity listener that
 * opens it after the ad.
 */
package com.obvevel.ultraman_hd_live_wallpaper.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

class CategoryItemClickHandler implements ActivityWallpaperByCategory.OnItemClickListener {

    /**
     * Supplies the arrays for the extras, and the interstitialAd field that step 1 loads and step
     * 2 reads.
     */
    final ActivityWallpaperByCategory activity;

    CategoryItemClickHandler(ActivityWallpaperByCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, final int position) {
        FrameLayout lytParent = view.findViewById(R.id.lyt_parent);
        // This opens nothing yet: it replaces lyt_parent's click listener, and the open runs when
        // that view is clicked.
        lytParent.setOnClickListener(v -> delayClickOpen(position, v));
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        FrameLayout lytParent = view.findViewById(R.id.lyt_parent);
        // This is an ordinary click listener too, so after a long press the view's next click
        // takes the long-press path.
        lytParent.setOnClickListener(v -> delayLongPressOpen(position, v));
    }

    private void delayClickOpen(final int position, View view) {
        new Handler().postDelayed(() -> showClickAdThenOpen(position), 400);
    }

    /**
     * Cycle: 1 opens with a StartApp ad and loads an AdMob interstitial. 2 shows that interstitial
     * after a delay if it loaded. 3 opens and loads the Unity ad. 4 shows it and resets the count
     * to 0; so does 5, which the Recent page's cycle, sharing the counter, can leave.
     */
    private void showClickAdThenOpen(int position) {
        AdClickCounter.clickCount++;
        Intent intent = new Intent(activity.getApplicationContext(), ActivitySlideImage.class);
        // The position indexes the arrays below, which are read from the activity as they stand at
        // click time.
        intent.putExtra("POSITION_ID", position);
        // "IMAGE_ARRAY" carries the image URLs and "IMAGE_CATNAME" the names, as on the Recent page.
        intent.putExtra("IMAGE_ARRAY", activity.imageArray);
        intent.putExtra("IMAGE_CATNAME", activity.categoryNameArray);
        // Category ids are filled in step with the URLs and names, so one index matches all three.
        intent.putExtra("ITEMID", activity.idArray);

        if (AdClickCounter.clickCount == 1) {
            activity.startActivity(intent);
            StartAppAd.showAd(activity);
            activity.loadInterstitialAd();
        } else if (AdClickCounter.clickCount == 2) {
            // This is null when the step-1 load failed or has not finished; the screen then opens
            // with a StartApp ad instead.
            if (activity.interstitialAd != null) {
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                // There is no startActivity here: the timer shows the ad after 1500 ms, and its
                // callback opens the intent.
                new InterstitialLoadTimer(this, ActivityWallpaperByCategory.interstitialTimeoutMillis, 1000, progressDialog, intent).start();
            } else {
                activity.startActivity(intent);
                StartAppAd.showAd(activity);
            }
        } else if (AdClickCounter.clickCount == 3) {
            activity.startActivity(intent);
            activity.loadUnityInterstitial();
        } else if (AdClickCounter.clickCount >= 4) {
            UnityAds.show(activity, activity.getString(R.string.unityinter), new UnityAdsShowOptions(), new UnityShowListener(this, intent));
            // The count is reset right after the show call, not when the ad ends, so the next
            // click is step 1 whatever the ad does.
            AdClickCounter.clickCount = 0;
        }
    }

    private void delayLongPressOpen(final int position, View view) {
        new Handler().postDelayed(() -> showLongPressAdThenOpen(position), 400);
    }

    /**
     * Runs the same steps as the short-press path, with InterstitialLoadTimerAlt at step 2 and
     * UnityShowListenerAlt at step 4.
     */
    private void showLongPressAdThenOpen(int position) {
        AdClickCounter.clickCount++;
        Intent intent = new Intent(activity.getApplicationContext(), ActivitySlideImage.class);
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("IMAGE_ARRAY", activity.imageArray);
        intent.putExtra("IMAGE_CATNAME", activity.categoryNameArray);
        intent.putExtra("ITEMID", activity.idArray);

        if (AdClickCounter.clickCount == 1) {
            activity.startActivity(intent);
            StartAppAd.showAd(activity);
            activity.loadInterstitialAd();
        } else if (AdClickCounter.clickCount == 2) {
            if (activity.interstitialAd != null) {
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                new InterstitialLoadTimerAlt(this, ActivityWallpaperByCategory.interstitialTimeoutMillis, 1000, progressDialog, intent).start();
            } else {
                activity.startActivity(intent);
                StartAppAd.showAd(activity);
            }
        } else if (AdClickCounter.clickCount == 3) {
            activity.startActivity(intent);
            activity.loadUnityInterstitial();
        } else if (AdClickCounter.clickCount >= 4) {
            UnityAds.show(activity, activity.getString(R.string.unityinter), new UnityAdsShowOptions(), new UnityShowListenerAlt(this, intent));
            AdClickCounter.clickCount = 0;
        }
    }
}
