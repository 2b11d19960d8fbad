package com.dorvorio.extensions.ads4air.smaato;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.UserSettings;

/**
 * Reads the ad settings passed from AS3 and prepares the Smaato request. <br/>
 * Required permissions: <br/>
 * {@link android.Manifest.permission#INTERNET} <br/>
 * {@link android.Manifest.permission#ACCESS_FINE_LOCATION} when allowLocation is true <br/>
 * Settings object: <br/>
 * <code>
 * { <br/>
 *     publisherID: YOUR_PUBLISHER_ID, <br/>
 *     adSpaceID: YOUR_AD_SPACE_ID, <br/>
 *     allowLocation: false, <br/>
 *     testMode: true, <br/>
 *     align: <br/>
 * } <br/>
 * </code>
 */

public class Smaato_initFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext argContext, final FREObject[] argAS3Args) {
		// The cast assumes this function is registered only on a SmaatoContext.
		SmaatoContext context = (SmaatoContext)argContext;
		FREObject retorno = null;

		try {
			// With no settings object, only a log line is written and null is returned.
			if(argAS3Args != null && argAS3Args.length >= 1) {

				final int permission = context.getActivity().checkCallingOrSelfPermission(android.Manifest.permission.INTERNET);
				// A denied permission ends the call with null and a "permissionMissing" status
				// event, before any setting is read.
				if (permission == PackageManager.PERMISSION_DENIED) {
					Log.e(SmaatoExtension.TAG, "INTERNET permission is missing");
					context.dispatchStatusEventAsync("error", "permissionMissing");
					return retorno;
				}

				final FREObject settings = argAS3Args[0];
				// -1 marks a missing ID; an absent property or an explicit -1 both end the call
				// with null and no status event.
				Integer publisherID = -1;
				{
					final FREObject request = settings.getProperty("publisherID");
					if (request != null) {
						publisherID = request.getAsInt();
					}
					if (publisherID == -1) {
						Log.e(SmaatoExtension.TAG, "Missing publisherID");
						return null;
					}
				}
				Integer adSpaceID = -1;
				{
					final FREObject request = settings.getProperty("adSpaceID");
					if (request != null) {
						adSpaceID = request.getAsInt();
					}
					if (adSpaceID == -1) {
						Log.e(SmaatoExtension.TAG, "Missing adSpaceID");
						return null;
					}
				}

				Boolean allowLocation = false;
				{
					final FREObject request = settings.getProperty("allowLocation");
					if (request != null) {
						allowLocation = request.getAsBool();
						// The fine-location permission is checked only when allowLocation is true,
						// so apps that never enable it need not declare it.
						if(allowLocation) {
							if (context.getActivity().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
								Log.e(SmaatoExtension.TAG, "ACCESS_FINE_LOCATION permission is missing");
								context.dispatchStatusEventAsync("error", "permissionMissing");
								return retorno;
							}
						}
					}
				}

				Boolean testMode = false;
				{
					final FREObject request = settings.getProperty("testMode");
					if (request != null) {
						testMode = request.getAsBool();
					}
				}
				// testMode is read but only logged; it never reaches the ad request.
				if(testMode) {
					Log.w(SmaatoExtension.TAG, "No test mode in Smaato");
				}

				// Bottom, centered horizontally, when align is absent.
				int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // default

				{
					// align is a bit mask: 1 top, 2 bottom, 16 left, 32 right; top wins over
					// bottom and left over right. Example: 34 (2|32) gives BOTTOM | RIGHT;
					// 0 gives CENTER_VERTICAL | CENTER_HORIZONTAL, centered.
					final FREObject request = settings.getProperty("align");
					if (request != null) {
						final int ASgravity = request.getAsInt();
						if((ASgravity & 1) > 0) { // Top
							gravity = Gravity.TOP;
						}else if((ASgravity & 2) > 0) { // Bottom
							gravity = Gravity.BOTTOM;
						}else {
							gravity = Gravity.CENTER_VERTICAL;
						}

						if((ASgravity & 16) > 0) { // Left
							gravity |= Gravity.LEFT;
						}else if((ASgravity & 32) > 0) { // Right
							gravity |= Gravity.RIGHT;
						}else { // CenterX
							gravity |= Gravity.CENTER_HORIZONTAL;
						}
					}
				}

				// Location is only read when allowed, the permission is checked above in that case
				Location location = null;
				LocationManager locationManager = (LocationManager)context.getActivity().getSystemService(Context.LOCATION_SERVICE);
				// The last GPS fix is preferred, the network provider is only a fallback, and
				// location may still stay null.
				if (allowLocation && locationManager != null) {
					location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if(location == null) {
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					}
				}

				// Setings for banners
				final AdSettings adRequest = new AdSettings();
				adRequest.setAdspaceId(adSpaceID);
				adRequest.setAdType(AdType.IMAGE);
				adRequest.setPublisherId(publisherID);

				// The show functions copy the IDs from this object into their own BannerView.
				context.adRequest = adRequest;


				// initialize the UserSettings and set values
				final UserSettings userSettings = new UserSettings();
				if(location != null) {
					userSettings.setLatitude(location.getLatitude());
					userSettings.setLongitude(location.getLongitude());
				}

				context.userSettings = userSettings;

				// Kept on the context because the show functions pass it to
				// setLocationUpdateEnabled.
				context.useLocation = allowLocation;

				// Generacion de parametros para mostrar el banner
				final float densityScale = context.getActivity().getResources().getDisplayMetrics().density;
				// A 50 dp strip converted to pixels and rounded: density 1.5 gives 75.5, so 75 px;
				// density 2.0 gives 100.5, so 100 px.
				context.adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50.0f * densityScale + 0.5f),gravity);

				retorno = FREObject.newObject(true);
				return retorno;
			}else {
				Log.e(SmaatoExtension.TAG, "Invalid arguments number for requestAd ! Missing the AdsSettings.");
			}
		} catch (FRETypeMismatchException e) {
			Log.e(SmaatoExtension.TAG, "Invalid use of settings : " + e.getMessage());
		} catch (FREInvalidObjectException e) {
			Log.e(SmaatoExtension.TAG, "Invalid settings : " + e.getMessage());
		} catch (FREASErrorException e) {
			Log.e(SmaatoExtension.TAG, "AS Error : " + e.getMessage());
		} catch (FRENoSuchNameException e) {
			Log.e(SmaatoExtension.TAG, "Unknown settings : " + e.getMessage());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Every failure path ends here with null, so a null result means the context was not fully
		// initialised.
		return retorno;
	}
}
