/*
 * Holds the shared state of the InMobi ad extension and exposes it to ActionScript. getFunctions
 * maps the names ActionScript calls to FREFunction objects, which cast the context back to
 * InmobiContext and read or replace its public fields, such as adView. The ad listeners store the
 * latest request failure in errorCode, and getLastError turns it into the text sent with error
 * events or returned by getStatus.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import java.util.HashMap;
import java.util.Map;

public class InmobiContext extends FREContext {

	public IMAdView adView = null;
	public IMAdRequest adRequest = null;
	public FrameLayout.LayoutParams adParams = null;
	/**
	 * Set by both listeners when a request fails and null until then; nothing in this class resets
	 * it, so getLastError keeps reporting an old failure after later successes.
	 */
	public IMAdRequest.ErrorCode errorCode = null;

	public String appID = "";
	public Long slotID = 0L;

	@Override
	public void dispose() {
		// Only the request reference is dropped here; adView is left as it is.
		if (adRequest != null) {
			adRequest = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("initialize", new Inmobi_initFunction());
		functions.put("isSupported", new Inmobi_isSupported());
		functions.put("initBanner", new Inmobi_initBanner());
		functions.put("showBanner", new Inmobi_showBanner());
		functions.put("hideBanner", new Inmobi_hideBanner());
		functions.put("showInterstitial", new Inmobi_showInterstitial());
		functions.put("getStatus", new Inmobi_getStatus());
		
		return functions;
	}

	public String getLastError(){
		String errorMessage = "";
		// With no recorded failure the result is the empty string, and any code not listed below
		// falls back to the generic fetch message.
		if (errorCode == null) {
			errorMessage = "";
		} else {
			switch (errorCode) {
			case INVALID_REQUEST:
				errorMessage = "Invalid request error could be due to an invalid appId, or appId might not be in Active state.";
				break;
			case AD_DOWNLOAD_IN_PROGRESS:
				errorMessage = "An ad request is already in progress";
				break;
			case AD_CLICK_IN_PROGRESS:
				errorMessage = "An ad click is in progress.";
				break;
			case AD_FETCH_TIMEOUT:
				errorMessage = "A timeout occurred during ad fetch";
				break;
			case AD_RENDERING_TIMEOUT:
				errorMessage = "A timeout occurred during ad load/render";
				break;
			case NETWORK_ERROR:
				errorMessage = "A network error occurred.";
				break;
			case NO_FILL:
				errorMessage = "The ad request was successful, but no ad was returned due to lack of inventory.";
				break;
			case INVALID_APP_ID:
				errorMessage = "Invalid app id is passed by the publisher";
				break;
			default:
				errorMessage = "An error occurred while fetching the ad.";
				break;
			}
		}
		return errorMessage;
	}

}
