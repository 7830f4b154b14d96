// Stand-in for the Unity Ads SDK (not served here): the stand-in banner draws nothing, at any size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
