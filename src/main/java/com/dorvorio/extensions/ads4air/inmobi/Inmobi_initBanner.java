/*
 * Runs the shared initialization of Inmobi_initFunction and, when that returns a non-null result,
 * replaces it with Boolean true; a null result passes through unchanged.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Inmobi_initBanner extends Inmobi_initFunction {
		
	@Override
	public FREObject call(final FREContext context, final FREObject[] args) {
		FREObject result = null;
		
		result = super.call(context, args);

		if(result != null){
			try {
				result = FREObject.newObject(true);
			} catch (final FREWrongThreadException fwte) {
				fwte.printStackTrace();
			}
		}
				
		return result;
	}
}
