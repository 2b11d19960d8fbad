/*
 * Serves the ads engine extension's context to the AIR host with no callable functions.
 */
package com.dorvorio.extensions.ads4air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The ads engine's one context. It registers no function of its own and holds nothing to drop.
 */
public class AdsEngineContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A fresh map every call, so entries a caller adds are never kept.
		return new HashMap<String, FREFunction>();
	}

}
