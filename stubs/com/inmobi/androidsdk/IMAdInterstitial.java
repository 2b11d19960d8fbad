// Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no registry serves it, and the ad service
// isn't rebuilt. A test-mode request loads a placeholder interstitial; any other gets NO_FILL. No
// network and no threads: the listener is called back directly.
package com.inmobi.androidsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A full-screen ad, shown once it is READY. */
public class IMAdInterstitial {
    public enum State {
        INIT,
        READY,
        ACTIVE
    }

    private final Activity activity;
    private IMAdRequest adRequest;
    private IMAdInterstitialListener listener;
    private State state = State.INIT;

    /**
     * The app ID is ignored in this stub, while the InMobi SDK sends it with each ad request to
     * identify the app; the other constructor drops the slot ID the same way.
     */
    public IMAdInterstitial(Activity activity, String appId) {
        this.activity = activity;
    }

    public IMAdInterstitial(Activity activity, String appId, long slotId) {
        this(activity, appId);
    }

    public void setIMAdRequest(IMAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void setIMAdInterstitialListener(IMAdInterstitialListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void loadNewAd() {
        if (adRequest != null && adRequest.isTestMode()) {
            state = State.READY;
            listener.onAdRequestLoaded(this);
        } else {
            state = State.INIT;
            listener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
        }
    }

    /** Shows a READY interstitial full-screen on the activity; does nothing in another state. */
    public void show() {
        if (state != State.READY) {
            return;
        }
        Dialog screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("InMobi test interstitial");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 90, 160));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> listener.onLeaveApplication(this));
        screen.setContentView(ad);
        screen.setOnDismissListener(dialog -> {
            state = State.INIT;
            listener.onDismissAdScreen(this);
        });
        state = State.ACTIVE;
        screen.show();
        listener.onShowAdScreen(this);
    }
}
