/*
 * Supplies the AIR runtime with one InmobiContext, built on the first createContext call and
 * reused afterwards; TAG is the log tag the InMobi classes write under.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class InmobiExtension implements FREExtension {

	/**
	 * Will hold the context
	 */
	private InmobiContext context;

	public static final String TAG = "Inmobi4AIR";

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(final String extensionID) {
		// Create context if needed
		if(context == null){
			context = new InmobiContext();
		}
		return context;
	}

	@Override
	public void dispose() {
	}

}
