// Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no registry serves it, and the ad service
// isn't rebuilt. Only test-mode requests get an ad here; there is no live inventory.
package com.inmobi.androidsdk;

import android.location.Location;

/** The targeting and mode of an ad request. */
public class IMAdRequest {
    public enum ErrorCode {
        INVALID_REQUEST,
        AD_DOWNLOAD_IN_PROGRESS,
        AD_CLICK_IN_PROGRESS,
        AD_FETCH_TIMEOUT,
        AD_RENDERING_TIMEOUT,
        NETWORK_ERROR,
        NO_FILL,
        INVALID_APP_ID
    }

    /**
     * These location settings are stored but never read in this stub, while the InMobi SDK sends
     * them with ad requests for targeting.
     */
    private Location currentLocation;
    private boolean locationInquiryAllowed;
    private boolean testMode;

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setLocationInquiryAllowed(boolean locationInquiryAllowed) {
        this.locationInquiryAllowed = locationInquiryAllowed;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }
}
