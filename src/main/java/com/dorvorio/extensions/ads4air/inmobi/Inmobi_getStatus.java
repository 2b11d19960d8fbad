/*
 * Answers ActionScript's getStatus query, named by a string first argument matched without regard
 * to case. Only "error" yields real content, the text of getLastError; "adType", "adLink" and
 * unknown IDs return an empty string. With no argument, or when any exception is caught, result
 * keeps its null and the caller gets null back.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class Inmobi_getStatus implements FREFunction {

	@Override
	public FREObject call(final FREContext context, final FREObject[] args) {
		FREObject	result		= null;
		final InmobiContext	inmobiContext	= (InmobiContext) context;

		String statusID;

		try {
			// Arguments beyond the first are ignored.
			if (args != null && args.length >= 1) {
				// A null args[0] or a non-string value ends in the catch blocks below, so the
				// result stays null.
				statusID = args[0].getAsString();

				if (statusID.equalsIgnoreCase("adType")) {
					Log.i(InmobiExtension.TAG, "adType :not handled");
					result = FREObject.newObject("");
				} else if (statusID.equalsIgnoreCase("adLink")) {
					Log.i(InmobiExtension.TAG, "adLink : ");
					result = FREObject.newObject("");
				} else if (statusID.equalsIgnoreCase("error")) {
					Log.i(InmobiExtension.TAG, "Error :" + inmobiContext.getLastError());
					result = FREObject.newObject(inmobiContext.getLastError());
				} else {
					// For example, "foo" is logged here as unknown but still returns an empty
					// string, not null.
					Log.e(InmobiExtension.TAG, "Status ID " + statusID + " unknown");
					result = FREObject.newObject("");
				}
			} else {
				Log.e(InmobiExtension.TAG, "Invalid arguments number for getStatus ! Missing the status ID.");
			}
		} catch (final FRETypeMismatchException e) {
			Log.e(InmobiExtension.TAG, "Invalid argument" + e.getMessage());
		} catch (final FREInvalidObjectException e) {
			Log.e(InmobiExtension.TAG, "Invalid argument " + e.getMessage());
		} catch (final FREWrongThreadException e) {
			Log.e(InmobiExtension.TAG, "WThread Exception " + e.getMessage());
			e.printStackTrace();
		} catch (final Exception e2) {
			Log.e(InmobiExtension.TAG, "Exception " + e2.getMessage());
		}

		return result;
	}
}
