/*
 * Builds the Smaato banner view on first call, from the state that the init function stored in the
 * shared SmaatoContext, then attaches it and starts loading. Init must have succeeded first,
 * because adRequest, userSettings, useLocation and adParams are all read from that context here.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.smaato.soma.BannerView;

public class Smaato_showBanner implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        FREObject retorno = null;
        final SmaatoContext context = (SmaatoContext)freContext;

        try {
            // Later calls do nothing while a view exists and still return true, so they do not
            // start a new load.
            if(context.adView == null) {
                final Activity activity = context.getActivity();
                context.adView = new BannerView(activity);
                context.adView.getAdSettings().setAdspaceId(context.adRequest.getAdspaceId());
                context.adView.getAdSettings().setPublisherId(context.adRequest.getPublisherId());
                // The user fields are copied one at a time onto the view's own settings object,
                // not by sharing the stored object.
                context.adView.getUserSettings().setAge(context.userSettings.getAge());
                context.adView.getUserSettings().setCountry(context.userSettings.getCountry());
                context.adView.getUserSettings().setKeywordList(context.userSettings.getKeywordList());
                context.adView.getUserSettings().setSearchQuery(context.userSettings.getSearchQuery());
                context.adView.getUserSettings().setUserGender(context.userSettings.getUserGender());
                context.adView.getUserSettings().setuserProfileEnabled(context.userSettings.getuserProfileEnabled());
                context.adView.setLocationUpdateEnabled(context.useLocation);
                context.adView.setAutoReloadFrequency(30);
                context.adView.addAdListener(new SmaatoAdListener(freContext));

                // adParams comes from init: full width, 50 dp high, at the chosen gravity. For
                // example, a density of 2.0 gives (int)(100.5) = 100 px.
                activity.addContentView(context.adView, context.adParams);
                context.adView.asyncLoadNewBanner();
            }
            retorno = FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            // On this exception retorno stays null, so the caller receives null.
            e.printStackTrace();
        }

        return retorno;
    }
}
