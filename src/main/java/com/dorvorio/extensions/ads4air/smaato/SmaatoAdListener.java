/*
 * Receives the results of Smaato ad downloads and forwards them to ActionScript as status events.
 * It stores the error message or the ad's click URL on the SmaatoContext, where getStatus reads
 * them later.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStatus;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;

public class SmaatoAdListener implements AdListenerInterface
{
	private SmaatoContext smaatoContext;

	public SmaatoAdListener(final FREContext context)
	{
		super();
		this.smaatoContext = (SmaatoContext) context;
	}

	@Override
	public void onReceiveAd(AdDownloaderInterface sender, ReceivedBannerInterface newAd)
	{
		// Either an error code other than NO_ERROR or an ERROR banner status counts as a failure;
		// a missing ad is reported as status noAd and anything else as error.
		if ((newAd.getErrorCode() != ErrorCode.NO_ERROR) || (newAd.getStatus() == BannerStatus.ERROR))
		{
			smaatoContext.errorMessage = newAd.getErrorMessage();

			if (newAd.getErrorCode() == ErrorCode.NO_AD_AVAILABLE)
			{
				Log.i(SmaatoExtension.TAG, "No ad received");
				this.smaatoContext.dispatchStatusEventAsync("status", "noAd");
			}
			else
			{
				Log.i(SmaatoExtension.TAG, "Error " + smaatoContext.errorMessage);
				this.smaatoContext.dispatchStatusEventAsync("error", "error");
			}

			return;
		}

		Log.i(SmaatoExtension.TAG, "Ads received : " + newAd.getClickUrl());
		this.smaatoContext.adLink = newAd.getClickUrl();
		this.smaatoContext.dispatchStatusEventAsync("status", "adReceived");
	}
}
