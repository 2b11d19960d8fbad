// Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no registry serves it, and the ad service
// isn't rebuilt. A test-mode request shows a placeholder banner; any other gets NO_FILL. No network
// and no threads: the listener is called back directly.
package com.inmobi.androidsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/** A banner. A click on it leaves the app for the ad. */
public class IMAdView extends TextView {
    private IMAdRequest adRequest;
    private IMAdListener adListener;

    /**
     * The ad unit and app ID are ignored in this stub, while the InMobi SDK uses them to request
     * an ad of that size for that app.
     */
    public IMAdView(Activity activity, int adUnit, String appId) {
        super(activity);
        setOnClickListener(view -> {
            if (adListener != null) {
                adListener.onLeaveApplication(this);
            }
        });
    }

    public IMAdView(Activity activity, int adUnit, String appId, long slotId) {
        this(activity, adUnit, appId);
    }

    public void setIMAdRequest(IMAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void setIMAdListener(IMAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadNewAd() {
        if (adRequest != null && adRequest.isTestMode()) {
            setText("InMobi test ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(0, 90, 160));
            adListener.onAdRequestCompleted(this);
        } else {
            adListener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
        }
    }
}
