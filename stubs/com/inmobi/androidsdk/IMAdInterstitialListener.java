// Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no registry serves it, and the ad service
// isn't rebuilt.
package com.inmobi.androidsdk;

/** Interstitial callbacks. */
public interface IMAdInterstitialListener {
    void onAdRequestFailed(IMAdInterstitial adView, IMAdRequest.ErrorCode errorCode);

    void onAdRequestLoaded(IMAdInterstitial adView);

    void onDismissAdScreen(IMAdInterstitial adView);

    void onLeaveApplication(IMAdInterstitial adView);

    void onShowAdScreen(IMAdInterstitial adView);
}
