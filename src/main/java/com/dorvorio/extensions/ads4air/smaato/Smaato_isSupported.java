/*
 * Answers ActionScript's Smaato isSupported query with an ActionScript true.
 */
package com.dorvorio.extensions.ads4air.smaato;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Smaato_isSupported implements FREFunction
{
	/**
	 * Smaato ads are supported on Android, so this answers true.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Left null if building the value throws, so a failed call returns null, not false.
		FREObject result = null;

		try
		{
			result = FREObject.newObject(true);
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return result;
	}
}
