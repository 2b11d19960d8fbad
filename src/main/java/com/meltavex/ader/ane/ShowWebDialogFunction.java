/*
 * Opens the URL ActionScript passes in a full-screen WebDialog on the host's Activity.
 */
package com.meltavex.ader.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.meltavex.sdk.webView.WebDialog;

/**
 * Opens a WebDialog on the URL in args[0]. Without one, invoke throws and call answers null.
 */
public class ShowWebDialogFunction extends RRGAderFunction {

	@Override
	public FREObject invoke(FREContext context, FREObject[] args) throws Throwable {
		String url = args[0].getAsString();
		new WebDialog(context.getActivity(), url).show();
		// True as soon as the dialog is shown; show does not wait for it to close.
		return FREObject.newObject(true);
	}

}
