/*
 * Runs the shared Smaato init function with the same arguments and turns any non-null result into
 * true, passing a null result through unchanged.
 */
package com.dorvorio.extensions.ads4air.smaato;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Smaato_initBanner extends Smaato_initFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = super.call(context, args);

		if (result != null)
		{
			try
			{
				result = FREObject.newObject(true);
			}
			catch (FREWrongThreadException e)
			{
				e.printStackTrace();
			}
		}

		return result;
	}
}
