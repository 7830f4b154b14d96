package com.obvevel.ultraman_hd_live_wallpaper.fragments;

import android.app.ProgressDialog;
import android.content.Intent;

import com.obvevel.ultraman_hd_live_wallpaper.AdClickCounter;
import com.obvevel.ultraman_hd_live_wallpaper.R;
import com.obvevel.ultraman_hd_live_wallpaper.activities.ActivitySlideImage;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Uses the same five-step cycle on AdClickCounter.clickCount as ShortDelayAdRunnable. The
 * difference is that count 2 shows no Unity ad: it requests the AdMob interstitial and passes the
 * intent to startActivity at once.
 */
class LongDelayAdRunnable implements Runnable {
    final LongDelayClickListener clickListener;

    public LongDelayAdRunnable(LongDelayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // call ads
        AdClickCounter.clickCount = AdClickCounter.clickCount +1;

        Intent intent = new Intent(clickListener.binder.fragment.getActivity(), ActivitySlideImage.class);
        intent.putExtra("POSITION_ID", clickListener.position);
        intent.putExtra("IMAGE_ARRAY", clickListener.binder.fragment.imageUrlArray);
        intent.putExtra("IMAGE_CATNAME", clickListener.binder.fragment.categoryNameArray);

        if (AdClickCounter.clickCount == 1)
        {
            clickListener.binder.fragment.startActivity(intent);

            StartAppAd.showAd(clickListener.binder.fragment.getContext());
        }
        else if (AdClickCounter.clickCount == 2)
        {
            // Requested before startActivity so that interstitialAd may be loaded by count 3.
            clickListener.binder.fragment.loadInterstitialAd();
            clickListener.binder.fragment.startActivity(intent);
        }
        else if (AdClickCounter.clickCount == 3)
        {
            // Without a loaded AdMob ad, this falls back to startActivity plus a StartApp ad instead of a
            // timer.
            if (clickListener.binder.fragment.interstitialAd != null) {
                ProgressDialog progressDialog = new ProgressDialog(clickListener.binder.fragment.getContext());
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                new LongDelayInterstitialTimer(this, RecentWallpaperFragment.adLoadWaitMillis, 1000, progressDialog, intent).start();
            } else {
                clickListener.binder.fragment.startActivity(intent);
                StartAppAd.showAd(clickListener.binder.fragment.getContext());
            }
        }
        else if (AdClickCounter.clickCount == 4) // backup unity
        {
            clickListener.binder.fragment.startActivity(intent);
            clickListener.binder.fragment.loadUnityInterstitial();
        }
        else if (AdClickCounter.clickCount == 5) // backup unity continue
        {
            // On this path only count 5 defers startActivity to a Unity show listener.
            UnityAds.show(clickListener.binder.fragment.getActivity(), clickListener.binder.fragment.getContext().getString(R.string.unityinter), new UnityAdsShowOptions(), new LongDelayUnityShowListener(this, intent));

            // reset click counter
            AdClickCounter.clickCount = 0;
        }
    }
}
