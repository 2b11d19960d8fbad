/*
 * Holds the Smaato state shared by the extension's functions and the ad listener, and maps the
 * seven ActionScript function names to their Java implementations.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerView;
import com.smaato.soma.UserSettings;

import java.util.HashMap;
import java.util.Map;

public class SmaatoContext extends FREContext
{
	public BannerView adView = null;
	public AdSettings adRequest = null;
	public UserSettings userSettings = null;
	public Boolean useLocation = false;
	public FrameLayout.LayoutParams adParams = null;
	/**
	 * errorMessage and adLink start empty, so getStatus returns an empty string for them before
	 * any ad result arrives.
	 */
	public String errorMessage = "";
	public String adLink = "";

	@Override
	public void dispose()
	{
		// Dispose drops only the request and the user settings; the banner view, layout parameters
		// and status strings keep their values.
		if (adRequest != null)
		{
			adRequest = null;
		}

		if (userSettings != null)
		{
			userSettings = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("initialize", new Smaato_initFunction());
		functionMap.put("isSupported", new Smaato_isSupported());
		functionMap.put("initBanner", new Smaato_initBanner());
		functionMap.put("showBanner", new Smaato_showBanner());
		functionMap.put("hideBanner", new Smaato_hideBanner());
		functionMap.put("showInterstitial", new Smaato_showInterstitial());
		functionMap.put("getStatus", new Smaato_getStatus());

		return functionMap;
	}

}
