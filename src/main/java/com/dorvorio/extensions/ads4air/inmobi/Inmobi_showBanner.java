/*
 * Creates the InMobi banner view once, from the request, layout parameters and IDs stored by the
 * init function. It then attaches the view to the activity's content and starts loading an ad. If
 * a banner already exists it is left as it is, and the call still returns true.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.app.Activity;
import android.view.InflateException;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.androidsdk.IMAdView;

public class Inmobi_showBanner implements FREFunction
{	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		InmobiContext ctx = (InmobiContext)context;
		FREObject result = null;
		
		try
		{
			if(ctx.adView == null)
			{			
				Activity mainActivity = ctx.getActivity();			
				
				// 15 is the InMobi ad unit size id
				if(ctx.slotID != 0)
				{
					ctx.adView = new IMAdView(mainActivity, 
							15,
			                ctx.appID, 
			                ctx.slotID);
				}
				else
				{
					ctx.adView = new IMAdView(mainActivity, 
							15,
			                ctx.appID);
				}
								
				ctx.adView.setIMAdRequest(ctx.adRequest);
	            ctx.adView.setIMAdListener(new InmobiListener(ctx));
	            mainActivity.addContentView(ctx.adView, ctx.adParams);
	            ctx.adView.loadNewAd();
			}
			
			result = FREObject.newObject(true);		
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}		
		catch (InflateException e)
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
}
