// Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no registry serves it, and the ad service
// isn't rebuilt.
package com.inmobi.androidsdk;

/** Banner callbacks. */
public interface IMAdListener {
    void onAdRequestCompleted(IMAdView adView);

    void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

    void onDismissAdScreen(IMAdView adView);

    void onLeaveApplication(IMAdView adView);

    void onShowAdScreen(IMAdView adView);
}
