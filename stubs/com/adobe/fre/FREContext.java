// Stand-in for the AIR runtime's extension API (com.adobe.fre), which can't be had outside AIR.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

/**
 * An extension's context. The host hands it the app's Activity and a listener for its status
 * events, which it receives in the order they are dispatched.
 */
public abstract class FREContext {
    /** The host's side of status events (StatusEvent in ActionScript). */
    public interface StatusEventListener {
        void onStatusEvent(String code, String level);
    }

    private Activity activity;
    private StatusEventListener statusEventListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Called by the host. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Called by the host. */
    public void setStatusEventListener(StatusEventListener listener) {
        this.statusEventListener = listener;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        if (statusEventListener != null) {
            // Called at once on the caller's thread; AIR instead queues the event for ActionScript
            // to receive later.
            statusEventListener.onStatusEvent(code, level);
        }
    }
}
