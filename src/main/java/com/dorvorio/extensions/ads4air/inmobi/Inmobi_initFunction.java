/*
 * Reads an ActionScript settings object, checks Android permissions, and turns the settings into
 * an InMobi ad request, banner layout parameters, app ID and slot ID stored on the shared
 * InmobiContext. It returns true on success and null on failure. The banner and interstitial
 * functions build their ad views from the stored values, and the interstitial function runs this
 * call itself, going on only when the result is non-null. Failures are logged, and only the
 * permission failures are also reported to ActionScript, through an error status event.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.androidsdk.IMAdRequest;

/**
 * Handles call to Inmobi requestAd.
 */
public class Inmobi_initFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		InmobiContext ctx = (InmobiContext) context;
		FREObject result = null;

		try
		{
			// Only args[0] is read, so extra arguments are ignored; with no arguments the call
			// just logs and returns null.
			if ((args != null) && (args.length >= 1))
			{
				// A denied permission sends ActionScript an "error" status event with
				// "permissionMissing", and the call returns null.
				if (ctx.getActivity().checkCallingOrSelfPermission(
						"android.permission.INTERNET") == PackageManager.PERMISSION_DENIED)
				{
					Log.e(InmobiExtension.TAG, "INTERNET permission is missing");
					ctx.dispatchStatusEventAsync("error", "permissionMissing");
					return result;
				}

				FREObject freAppID, freSlotID, freAllowLocation, freTestMode, freAlign;

				String adAppId = "";
				long adSlotId = 0;
				Boolean allowLocation = false;
				Boolean testMode = false;
				int alignFlags = Gravity.CENTER_HORIZONTAL;

				FREObject settings = args[0];

				freAppID = settings.getProperty("appID");
				if (freAppID != null)
				{
					adAppId = freAppID.getAsString();
				}

				// A missing or empty appID ends the call with null after a log line only; unlike
				// the permission checks, no status event is sent.
				if (adAppId.equalsIgnoreCase(""))
				{
					Log.e(InmobiExtension.TAG, "Missing appID");
					return null;
				}

				freSlotID = settings.getProperty("slotID");
				if (freSlotID != null)
				{
					// The number is truncated toward zero, so 12.9 becomes 12; when slotID is
					// absent it stays 0, which the banner and interstitial code read as no slot
					// ID.
					adSlotId = (long) freSlotID.getAsDouble();
				}

				freAllowLocation = settings.getProperty("allowLocation");
				if (freAllowLocation != null)
				{
					allowLocation = freAllowLocation.getAsBool();

					// The location permission is checked only when location is requested, so
					// allowLocation false works without it.
					if (allowLocation)
					{
						if (ctx.getActivity().checkCallingOrSelfPermission(
								"android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED)
						{
							Log.e(InmobiExtension.TAG,
									"ACCESS_FINE_LOCATION permission is missing");
							ctx.dispatchStatusEventAsync("error",
									"permissionMissing");
							return result;
						}
					}
				}

				freTestMode = settings.getProperty("testMode");
				if (freTestMode != null)
				{
					testMode = freTestMode.getAsBool();
				}

				// Default align: bottom, centered horizontally
				alignFlags = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				freAlign = settings.getProperty("align");
				if (freAlign != null)
				{
					// Bits 0x01 and 0x02 pick top or bottom and bits 0x10 and 0x20 pick left or
					// right, and the first bit of each pair wins. For example, 0x12 gives
					// BOTTOM|LEFT, 0x03 gives TOP with horizontal centering, and 0 centers both
					// ways.
					int asAlign = freAlign.getAsInt();

					// Vertical alignments
					if ((asAlign & 0x01) > 0)
					{
						alignFlags = Gravity.TOP;
					}
					else if ((asAlign & 0x02) > 0)
					{
						alignFlags = Gravity.BOTTOM;
					}
					else
					{
						alignFlags = Gravity.CENTER_VERTICAL;
					}

					// Horizontal alignments
					if ((asAlign & 0x10) > 0)
					{
						alignFlags |= Gravity.LEFT;
					}
					else if ((asAlign & 0x20) > 0)
					{
						alignFlags |= Gravity.RIGHT;
					}
					else
					{
						alignFlags |= Gravity.CENTER_HORIZONTAL;
					}
				}

				// We try to get the most relevant location for ad targeting
				Location currentLocation = null;
				LocationManager lm = (LocationManager) ctx.getActivity()
						.getSystemService(Context.LOCATION_SERVICE);
				// The last known GPS fix is preferred, with the network provider as fallback; both
				// may be null, and then the request carries no location.
				if (allowLocation && (lm != null))
				{
					currentLocation = lm
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (currentLocation == null)
					{
						currentLocation = lm
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					}
				}

				// we populate the adRequest given the parameters passed
				IMAdRequest adRequest = new IMAdRequest();

				if (allowLocation && (currentLocation != null))
				{
					adRequest.setCurrentLocation(currentLocation);
				}

				adRequest.setLocationInquiryAllowed(allowLocation);
				adRequest.setTestMode(testMode);

				// These fields hand the settings over to the show functions, which build the ad
				// views from them.
				ctx.adRequest = adRequest;
				ctx.adParams = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						alignFlags);

				ctx.appID = adAppId;
				ctx.slotID = adSlotId;

				result = FREObject.newObject(true);
			}
			else
			{
				Log.e(InmobiExtension.TAG,
						"Invalid arguments number for requestAd ! Missing the AdsSettings.");
			}
		}
		catch (FRETypeMismatchException e1)
		{
			Log.e(InmobiExtension.TAG, "Invalid use of settings : " + e1.getMessage());
		}
		catch (FREInvalidObjectException e1)
		{
			Log.e(InmobiExtension.TAG, "Invalid settings : " + e1.getMessage());
		}
		catch (FREASErrorException e1)
		{
			Log.e(InmobiExtension.TAG, "AS Error : " + e1.getMessage());
		}
		catch (FRENoSuchNameException e1)
		{
			Log.e(InmobiExtension.TAG, "Unknown settings : " + e1.getMessage());
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return result;
	}
}
