/*
 * Removes the Smaato banner from its parent view and clears it from the context, returning true
 * whether or not a banner was shown.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Smaato_hideBanner implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		SmaatoContext ctx = (SmaatoContext) context;
		FREObject result = null;

		try
		{
			if (ctx.adView != null)
			{
				ctx.adView.setVisibility(View.GONE);
				ViewGroup vg = (ViewGroup) (ctx.adView.getParent());
				vg.removeView(ctx.adView);
				// With adView null, getStatus returns null until a new banner view is set.
				ctx.adView = null;
			}

			result = FREObject.newObject(true);
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return result;
	}
}
