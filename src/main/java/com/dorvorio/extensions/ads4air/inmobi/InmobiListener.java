/*
 * Relays banner callbacks from the InMobi SDK to ActionScript as status events on the shared
 * InmobiContext. Failures are recorded in errorCode before dispatch, with NO_FILL reported as
 * status "noAd" and other codes as an "error" event holding getLastError's text; a click that
 * leaves the app sends status "adClicked" and then info "leaveApp".
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

public class InmobiListener implements IMAdListener {
	private InmobiContext inmobiContext;

	public InmobiListener(FREContext context) {
		this.inmobiContext = (InmobiContext) context;
	}

	@Override
	public void onAdRequestCompleted(final IMAdView adView) {
		Log.i(InmobiExtension.TAG, "Ad received");
		inmobiContext.dispatchStatusEventAsync("status", "adReceived");
	}

	@Override
	public void onAdRequestFailed(final IMAdView adView, final IMAdRequest.ErrorCode errorCode) {
		inmobiContext.errorCode = errorCode;
		Log.i(InmobiExtension.TAG, inmobiContext.getLastError());
		if(errorCode == IMAdRequest.ErrorCode.NO_FILL){
			inmobiContext.dispatchStatusEventAsync("status", "noAd");
		} else {
			inmobiContext.dispatchStatusEventAsync("error", inmobiContext.getLastError());
		}
		
	}

	/**
	 * Dismissing the ad screen sends no event to ActionScript.
	 */
	@Override
	public void onDismissAdScreen(final IMAdView adView) {
	}

	@Override
	public void onLeaveApplication(final IMAdView adView) {
		Log.i(InmobiExtension.TAG, "Open ads");
		inmobiContext.dispatchStatusEventAsync("status", "adClicked");
		inmobiContext.dispatchStatusEventAsync("info", "leaveApp");
	}

	@Override
	public void onShowAdScreen(final IMAdView adView) {
		Log.i(InmobiExtension.TAG, "Ad loaded");
	}
}
