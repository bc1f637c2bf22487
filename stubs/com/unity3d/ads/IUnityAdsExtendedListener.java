// Stand-in for the Unity Ads SDK (not served here): the listener with clicks.
package com.unity3d.ads;

public interface IUnityAdsExtendedListener extends IUnityAdsListener {
    void onUnityAdsClick(String placementId);
}
