/*
 * Hands the AIR runtime one AdsEngineContext, created on the first createContext call and returned
 * again on every later call, whatever extension ID is passed.
 */
package com.dorvorio.extensions.ads4air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdsEngineExtension implements FREExtension {
	 /**
	 * Will hold the context
	 */
	private AdsEngineContext context; 
	
	@Override
	public FREContext createContext(final String extensionID) {
		// Create context if needed
		if(context == null){
			context = new AdsEngineContext();
		}
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
