/*
 * Base for extension functions: call hands the work to the subclass's invoke, and any Throwable it
 * throws is logged and becomes a null result.
 */
package com.meltavex.ader.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public abstract class RRGAderFunction implements  FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// This stays null when invoke throws, so the caller then gets null.
		FREObject retval = null;
        try
        {
               retval = invoke(context, args);
        }
        catch (Throwable e)
        {
               e.printStackTrace();
               Log.e("Unhandled exception", e.toString());
        }
        
        return retval;
	}
	public abstract FREObject invoke(FREContext context, FREObject[] args)
			throws Throwable;
	
}
