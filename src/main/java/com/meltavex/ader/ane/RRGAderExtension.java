/*
 * Native extension entry point whose initialize and dispose do nothing, and whose createContext
 * returns a new RRGAderContext whatever extId is passed.
 */
package com.meltavex.ader.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class RRGAderExtension implements FREExtension {

	public static final String TAG = "renren.ader.android";  
	@Override
	public void dispose() {		
	}

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String extId) {
		return new RRGAderContext();
	}

}
