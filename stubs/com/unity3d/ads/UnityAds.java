// Stand-in for the Unity Ads SDK (not served here). There is no ad network on this machine: loads
// fail with no fill and shows fail as not ready, unless a test sets fill. Callbacks are posted to
// the main looper, never made inside the call.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** Set only by tests: loads succeed. */
    public static boolean fill = false;

    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        final boolean filled = fill;
        post(() -> {
            if (filled) {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            }
        });
    }

    /** A loaded placement shows once: it starts and is skipped, as if the user closed it. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        // The activity and options are unused and no ad screen opens, unlike Unity's show, which
        // plays the ad.
        final boolean ready = loaded.remove(placementId);
        post(() -> {
            if (ready) {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.SKIPPED);
            } else {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
            }
        });
    }

    private UnityAds() {
    }
}
