/*
 * Answers an ActionScript query for one piece of ad status by name, reading the values the ad
 * listener stored on the SmaatoContext.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class Smaato_getStatus implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		SmaatoContext ctx = (SmaatoContext) context;
		FREObject result = null;

		try
		{
			if ((args != null) && (args.length >= 1))
			{
				// Without a banner view no status is returned at all and the call returns null,
				// even for a known status name.
				if (ctx.adView == null)
				{
					Log.e(SmaatoExtension.TAG, "No Adfonic adView available.");
					return result;
				}

				String statusID = args[0].getAsString();
				// Names match case-insensitively. adLink returns the last click URL and error the
				// last error message, while adType or any unknown name returns an empty string.
				if (statusID.equalsIgnoreCase("adType"))
				{
					Log.i(SmaatoExtension.TAG, "adType :not handled");
					result = FREObject.newObject("");
				}
				else if (statusID.equalsIgnoreCase("adLink"))
				{
					Log.i(SmaatoExtension.TAG, "adLink :" + ctx.adLink);
					result = FREObject.newObject(ctx.adLink);
				}
				else if (statusID.equalsIgnoreCase("error"))
				{
					Log.i(SmaatoExtension.TAG, "Error :" + ctx.errorMessage);
					result = FREObject.newObject(ctx.errorMessage);
				}
				else
				{
					Log.e(SmaatoExtension.TAG, "Status ID " + statusID + " unknown");
					result = FREObject.newObject("");
				}
			}
			else
			{
				Log.e(SmaatoExtension.TAG, "Invalid arguments number for getStatus ! Missing the status ID.");
			}
		}
		catch (FRETypeMismatchException e)
		{
			Log.e(SmaatoExtension.TAG, "Invalid argument" + e.getMessage());
		}
		catch (FREInvalidObjectException e)
		{
			Log.e(SmaatoExtension.TAG, "Invalid argument " + e.getMessage());
		}
		catch (FREWrongThreadException e)
		{
			Log.e(SmaatoExtension.TAG, "WThread Exception " + e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e)
		{
			Log.e(SmaatoExtension.TAG, "Exception " + e.getMessage());
		}

		return result;
	}
}
