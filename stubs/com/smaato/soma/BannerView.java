// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt. Publisher and ad space ID 0 is a test request and gets a placeholder banner; any other IDs
// get NO_AD_AVAILABLE, since there is no live inventory. No network and no threads: the listeners are
// called back directly, and reloads are posted on the view.
package com.smaato.soma;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A view that loads and shows ads from its settings, and reloads them while it is shown. */
public class BannerView extends TextView implements AdDownloaderInterface {
    private final AdSettings adSettings = new AdSettings();
    /**
     * This stub never sends these targeting values anywhere, while the Smaato SDK sends them with
     * each ad request.
     */
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<AdListenerInterface>();
    private final Runnable reload = this::asyncLoadNewBanner;
    /**
     * This flag is stored but never read in this stub, while the Smaato SDK uses it to add the
     * device location to ad requests.
     */
    private boolean locationUpdateEnabled;
    private int autoReloadFrequency;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setLocationUpdateEnabled(boolean locationUpdateEnabled) {
        this.locationUpdateEnabled = locationUpdateEnabled;
    }

    /** Seconds between reloads; 0 loads only on request. */
    public void setAutoReloadFrequency(int seconds) {
        this.autoReloadFrequency = seconds;
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void asyncLoadNewBanner() {
        final Banner banner = new Banner();
        if (adSettings.getPublisherId() == 0 && adSettings.getAdspaceId() == 0) {
            banner.status = BannerStatus.SUCCESS;
            banner.errorCode = ErrorCode.NO_ERROR;
            banner.clickUrl = "https://soma.test/click?pub=0&adspace=0&type=" + adSettings.getAdType();
            setText("Smaato test " + adSettings.getAdType());
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.rgb(255, 200, 0));
        } else {
            banner.status = BannerStatus.ERROR;
            banner.errorCode = ErrorCode.NO_AD_AVAILABLE;
            banner.errorMessage = "No ad available for publisher " + adSettings.getPublisherId()
                    + ", ad space " + adSettings.getAdspaceId();
        }
        for (AdListenerInterface listener : adListeners) {
            listener.onReceiveAd(this, banner);
        }
        removeCallbacks(reload);
        if (autoReloadFrequency > 0) {
            postDelayed(reload, autoReloadFrequency * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(reload);
        super.onDetachedFromWindow();
    }

    private static final class Banner implements ReceivedBannerInterface {
        private BannerStatus status;
        private ErrorCode errorCode;
        private String errorMessage = "";
        private String clickUrl = "";

        @Override
        public ErrorCode getErrorCode() {
            return errorCode;
        }

        @Override
        public BannerStatus getStatus() {
            return status;
        }

        @Override
        public String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String getClickUrl() {
            return clickUrl;
        }
    }
}
