// Stand-in for the Unity Ads SDK (not served here): mediation facts the app may report; none kept.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData {
    public MediationMetaData(Context context) {
    }
}
