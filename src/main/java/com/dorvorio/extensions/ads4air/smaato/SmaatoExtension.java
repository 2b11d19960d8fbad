/*
 * Entry point that creates one SmaatoContext on first use and returns that same instance for every
 * createContext call, whatever extension ID is passed.
 */
package com.dorvorio.extensions.ads4air.smaato;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SmaatoExtension implements FREExtension
{
	// Log tag
	public static final String TAG = "Smaato4AIR";

	private SmaatoContext context;

	@Override
	public FREContext createContext(String extId)
	{
		if (context == null)
		{
			context = new SmaatoContext();
		}
		return context;
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void initialize()
	{

	}
}
