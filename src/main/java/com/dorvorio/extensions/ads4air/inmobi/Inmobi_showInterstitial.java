/*
 * Runs the init function with the same arguments. Only if that succeeds does it build an InMobi
 * interstitial from the stored app ID, slot ID and request, attach a full-screen listener and
 * start loading.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.androidsdk.IMAdInterstitial;

public class Inmobi_showInterstitial extends Inmobi_initFunction
{	
	public Inmobi_showInterstitial()
	{
		super();
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = super.call(context, args);
		if(result != null)
		{
			InmobiContext ctx = (InmobiContext) context;
			
			try
			{
				IMAdInterstitial adView;
				Activity mainActivity = ctx.getActivity();
				
				if(ctx.slotID != 0)
				{
					adView = new IMAdInterstitial(mainActivity, 
							ctx.appID,
			                ctx.slotID);
				}
				else
				{
					adView = new IMAdInterstitial(mainActivity, 
							ctx.appID);
				}
								
				adView.setIMAdRequest(ctx.adRequest);
				adView.setIMAdInterstitialListener(new InmobiFullListener(ctx));
				adView.loadNewAd();
				
				// True is returned once loading has been started; the interstitial object itself
				// is kept only in this local variable.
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
