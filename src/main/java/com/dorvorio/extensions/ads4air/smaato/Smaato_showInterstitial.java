/*
 * Shows a full-screen, centered rich media ad. It first runs the inherited init with the same
 * arguments, which re-reads the settings and overwrites the shared context fields. If init returns
 * null, nothing is created. Otherwise it swaps out any current view, builds a new one from the
 * refreshed context and loads it.
 */
package com.dorvorio.extensions.ads4air.smaato;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.smaato.soma.AdType;
import com.smaato.soma.BannerView;

public class Smaato_showInterstitial extends Smaato_initFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        FREObject retorno = null;

        // This call checks permissions and required IDs and stores adRequest, userSettings,
        // useLocation and the banner adParams. A null result means one of those checks failed.
        retorno = super.call(freContext, freObjects);
        if(retorno != null) {
            final SmaatoContext context = (SmaatoContext)freContext;
            try {
                // Full-screen, centered params for this view only; init's 50 dp strip stays for banners.
                final FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                final Activity activity = context.getActivity();
                // Takes an earlier view off as hideBanner does, then creates a new one; showBanner
                // creates no banner while this view is shown.
                new Smaato_hideBanner().call(freContext, freObjects);
                // context.adView now points to this view, so it replaces whatever the context held
                // before.
                context.adView = new BannerView(activity);
                context.adView.getAdSettings().setAdspaceId(context.adRequest.getAdspaceId());
                context.adView.getAdSettings().setPublisherId(context.adRequest.getPublisherId());
                // This overrides the IMAGE type that init put on adRequest. Only the IDs are
                // copied from adRequest, so this type is the one the view uses.
                context.adView.getAdSettings().setAdType(AdType.RICHMEDIA);
                context.adView.getUserSettings().setAge(context.userSettings.getAge());
                context.adView.getUserSettings().setCountry(context.userSettings.getCountry());
                context.adView.getUserSettings().setKeywordList(context.userSettings.getKeywordList());
                context.adView.getUserSettings().setSearchQuery(context.userSettings.getSearchQuery());
                context.adView.getUserSettings().setUserGender(context.userSettings.getUserGender());
                context.adView.getUserSettings().setuserProfileEnabled(context.userSettings.getuserProfileEnabled());
                // Unlike showBanner, no auto reload frequency is set here.
                context.adView.setLocationUpdateEnabled(context.useLocation);
                context.adView.addAdListener(new SmaatoAdListener(freContext));

                activity.addContentView(context.adView, adParams);
                context.adView.asyncLoadNewBanner();
                retorno = FREObject.newObject(true);
            } catch (FREWrongThreadException e) {
                // If the exception comes from newObject, retorno still holds init's result, so the
                // caller gets that value instead.
                e.printStackTrace();
            }
        }

        return retorno;
    }
}
