/*
 * Gives the host a context whose only function, showWebDialog, opens a web page in a dialog.
 */
package com.meltavex.ader.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class RRGAderContext extends FREContext {

	@Override
	public void dispose() {
	}

	/**
	 * Keys are the names called from ActionScript.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		// Built anew on every call, each time holding a new function instance.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("showWebDialog", new ShowWebDialogFunction());
		return functions;
	}

}
