// Stand-in for the Unity Ads SDK (not served here): a banner view that draws nothing. load reports
// no fill unless UnityAds.fill is set.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    /**
     * The size argument is ignored in this stub, unlike the Unity SDK, whose banner takes its
     * dimensions from it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean filled = UnityAds.fill;
        UnityAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for " + placementId));
            }
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView banner);

        void onBannerLeftApplication(BannerView banner);
    }
}
