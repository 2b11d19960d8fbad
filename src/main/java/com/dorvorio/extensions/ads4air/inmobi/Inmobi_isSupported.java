/*
 * Answers ActionScript's InMobi isSupported query with an ActionScript true.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Inmobi_isSupported implements FREFunction {

	/**
	 * InMobi ads are supported on Android, so this answers true.
	 */
	@Override
	public FREObject call(final FREContext context, final FREObject[] args) {
		// Stays null when newObject throws, so the caller then gets null instead of an answer.
		FREObject result = null;

		try {
			result = FREObject.newObject(true);
		} catch (final FREWrongThreadException fwte) {
			fwte.printStackTrace();
		}

		return result;
	}
}
