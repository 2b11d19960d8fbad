/*
 * Removes the current banner by hiding it, detaching it from its parent view group and clearing
 * adView on the shared context.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class Inmobi_hideBanner implements FREFunction {

	@Override
	public FREObject call(final FREContext context, final FREObject[] args) {
		final InmobiContext 	inmobiContext 	= (InmobiContext) context;
		FREObject		result		= null;

		try {
			if(inmobiContext.adView != null){
				// First hide and detach the view
				inmobiContext.adView.setVisibility(View.GONE);
				final ViewGroup vg = (ViewGroup) inmobiContext.adView.getParent();
				vg.removeView(inmobiContext.adView);
				inmobiContext.adView = null;
			}
			// Returns true even when no banner was present; only a wrong-thread failure leaves the
			// result null.
			result = FREObject.newObject(true);
		} catch (final FREWrongThreadException fwte) {
			fwte.printStackTrace();
		}

		return result;
	}
}
