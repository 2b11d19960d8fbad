/*
 * Relays interstitial callbacks from the InMobi SDK to ActionScript as status events on the shared
 * InmobiContext. A failed request stores its error code on the context first, so getLastError and
 * a later getStatus("error") call report it. NO_FILL is sent as status "noAd", and any other code
 * as an "error" event carrying the message. A loaded ad is announced as "adReceived" and then
 * shown at once if it is in the READY state.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;

public class InmobiFullListener implements IMAdInterstitialListener {
	private InmobiContext inmobiContext;

	public InmobiFullListener(FREContext context) {
		this.inmobiContext = (InmobiContext) context;
	}

	@Override
	public void onAdRequestFailed(final IMAdInterstitial adView, final IMAdRequest.ErrorCode errorCode) {
		inmobiContext.errorCode = errorCode;
		Log.i(InmobiExtension.TAG, inmobiContext.getLastError());
		if(errorCode == IMAdRequest.ErrorCode.NO_FILL){
			inmobiContext.dispatchStatusEventAsync("status", "noAd");
		} else {
			inmobiContext.dispatchStatusEventAsync("error", inmobiContext.getLastError());
		}		
	}

	@Override
	public void onAdRequestLoaded(final IMAdInterstitial adView) {
		Log.i(InmobiExtension.TAG, "Ad received");
		inmobiContext.dispatchStatusEventAsync("status", "adReceived");
		if(adView.getState() == IMAdInterstitial.State.READY){
			// Show immediatly interstitial
			adView.show();
		}
	}

	@Override
	public void onDismissAdScreen(final IMAdInterstitial adView) {
		Log.i(InmobiExtension.TAG, "Interstitial closed");
		inmobiContext.dispatchStatusEventAsync("status", "interstitialClose");
	}

	@Override
	public void onLeaveApplication(final IMAdInterstitial adView) {
		Log.i(InmobiExtension.TAG, "Leave application");
		// Here the info event goes out before the adClicked status, the reverse of the banner
		// listener's order.
		inmobiContext.dispatchStatusEventAsync("info", "leaveApp");
		inmobiContext.dispatchStatusEventAsync("status", "adClicked");
	}

	@Override
	public void onShowAdScreen(final IMAdInterstitial adView) {
		Log.i(InmobiExtension.TAG, "Ad loaded");
	}
}
