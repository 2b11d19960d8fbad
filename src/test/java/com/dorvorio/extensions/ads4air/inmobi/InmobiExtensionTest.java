/*
 * Drives the InMobi extension through AirHostExample the way the AIR host would, under
 * Robolectric. Every test loads a fresh context on an Activity with INTERNET granted, calls its
 * functions by name with settings objects, and checks the fields the context keeps, the views it
 * adds and the status events it dispatched. Events land in one list as code/level strings in
 * dispatch order, so the order assertions hold. In these tests a request with testMode true gets
 * status/adReceived, and one without it gets status/noAd.
 */
package com.dorvorio.extensions.ads4air.inmobi;

import static host.AirHostExample.activity;
import static host.AirHostExample.call;
import static host.AirHostExample.load;
import static host.AirHostExample.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREObject;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InmobiExtensionTest {
    private final List<String> events = new ArrayList<String>();
    private Activity activity;
    private InmobiContext context;

    @Before
    public void setUp() {
        activity = activity();
        // Cast so that tests can read the fields initBanner and showBanner keep.
        context = (InmobiContext) load(new InmobiExtension(), activity, events);
    }

    private FREObject testAd() throws Exception {
        return settings("appID", "app", "testMode", true);
    }

    private String status(String id) throws Exception {
        return call(context, "getStatus", FREObject.newObject(id)).getAsString();
    }

    @Test
    public void isSupportedAnswersTrueOnTheOneSharedContext() throws Exception {
        InmobiExtension extension = new InmobiExtension();
        assertSame(extension.createContext("a"), extension.createContext("b"));
        assertTrue(call(context, "isSupported").getAsBool());
    }

    @Test
    public void initBannerKeepsTheRequestLayoutAndIds() throws Exception {
        // The test sends 123.9 as slotID and expects it back below as a Long without its fraction,
        // 123.
        assertTrue(call(context, "initBanner",
                settings("appID", "app", "slotID", 123.9, "testMode", true)).getAsBool());
        assertEquals("app", context.appID);
        assertEquals(Long.valueOf(123), context.slotID);
        assertTrue(context.adRequest.isTestMode());
        // No align is given, so the default is bottom centre.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, context.adParams.gravity);
        assertTrue(events.isEmpty());

        call(context, "initialize", settings("appID", "app"));
        // A call to initialize without slotID leaves 0 rather than the 123 kept before.
        assertEquals(Long.valueOf(0), context.slotID);
    }

    @Test
    public void alignFlagsGiveGravity() throws Exception {
        // Read the pairs as hex digits: in the high digit 0x2 gives TOP and 0x1 BOTTOM; in the low
        // digit 0x1 gives RIGHT and 0x2 LEFT; 0x3 in both digits gives TOP and LEFT; 0 centres
        // both ways.
        int[][] alignToGravity = {
            {0x21, Gravity.TOP | Gravity.RIGHT},
            {0x12, Gravity.BOTTOM | Gravity.LEFT},
            {0x33, Gravity.TOP | Gravity.LEFT},
            {0, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL},
        };
        for (int[] pair : alignToGravity) {
            call(context, "initBanner", settings("appID", "app", "align", pair[0]));
            assertEquals("align " + pair[0], pair[1], context.adParams.gravity);
        }
    }

    @Test
    public void badSettingsGiveNull() throws Exception {
        // No settings object, no appID, or an appID that is not a String all answer null without
        // any event.
        assertNull(call(context, "initBanner"));
        assertNull(call(context, "initBanner", settings("testMode", true)));
        assertNull(call(context, "initBanner", settings("appID", 5)));
        assertTrue(events.isEmpty());
    }

    @Test
    public void missingPermissionsGiveNullAndPermissionMissing() throws Exception {
        // allowLocation needs ACCESS_FINE_LOCATION, which the Activity lacks until it is granted
        // below.
        assertNull(call(context, "initBanner", settings("appID", "app", "allowLocation", true)));
        assertEquals(List.of("error/permissionMissing"), events);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(call(context, "initBanner", settings("appID", "app", "allowLocation", true)).getAsBool());

        // activity() granted INTERNET, so it is denied here to make showInterstitial fail the same
        // way.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.INTERNET);
        assertNull(call(context, "showInterstitial", testAd()));
        assertEquals(List.of("error/permissionMissing", "error/permissionMissing"), events);
    }

    @Test
    public void showBannerPutsOneBannerOnTheActivityAndLoadsAnAd() throws Exception {
        call(context, "initBanner", testAd());
        assertTrue(call(context, "showBanner").getAsBool());
        IMAdView banner = context.adView;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner goes straight into the Activity's content view, using the layout params kept
        // on the context.
        assertSame(content, banner.getParent());
        assertSame(context.adParams, banner.getLayoutParams());
        assertEquals(List.of("status/adReceived"), events);

        int children = content.getChildCount();
        assertTrue(call(context, "showBanner").getAsBool());
        assertSame(banner, context.adView);
        // A second showBanner reuses the banner instead of adding another child.
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void noFillSendsNoAdAndOtherFailuresSendTheirText() throws Exception {
        call(context, "initBanner", settings("appID", "app"));
        call(context, "showBanner");
        assertEquals(List.of("status/noAd"), events);

        // Calls the listener directly to feed it a network failure; its text is expected both in
        // the event level and from getStatus("error").
        new InmobiListener(context).onAdRequestFailed(context.adView, IMAdRequest.ErrorCode.NETWORK_ERROR);
        assertEquals("error/A network error occurred.", events.get(1));
        assertEquals("A network error occurred.", status("error"));
    }

    @Test
    public void bannerClickSendsAdClickedThenLeaveApp() throws Exception {
        call(context, "initBanner", testAd());
        call(context, "showBanner");
        events.clear();
        context.adView.performClick();
        // For the banner, adClicked comes before leaveApp; the interstitial test expects the
        // reverse order.
        assertEquals(List.of("status/adClicked", "info/leaveApp"), events);
    }

    @Test
    public void hideBannerTakesTheBannerOff() throws Exception {
        call(context, "initBanner", testAd());
        call(context, "showBanner");
        IMAdView banner = context.adView;
        assertTrue(call(context, "hideBanner").getAsBool());
        assertNull(banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());
        // hideBanner also drops the kept view, and a second call with nothing shown still answers
        // true.
        assertNull(context.adView);
        assertTrue(call(context, "hideBanner").getAsBool());
    }

    @Test
    public void showInterstitialShowsItOnceReadyAndReportsClickAndClose() throws Exception {
        assertTrue(call(context, "showInterstitial", testAd()).getAsBool());
        assertEquals(List.of("status/adReceived"), events);
        Dialog screen = ShadowDialog.getLatestDialog();
        assertTrue(screen.isShowing());

        // Cleared so that only the click's events count; the first child of the dialog's content
        // view is taken as the ad to click.
        events.clear();
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(List.of("info/leaveApp", "status/adClicked"), events);

        events.clear();
        screen.dismiss();
        // The dismiss callback runs through the main looper, so the looper is idled before the
        // close event is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("status/interstitialClose"), events);
    }

    @Test
    public void showInterstitialWithoutAnAdShowsNothing() throws Exception {
        call(context, "showInterstitial", settings("appID", "app", "slotID", 7));
        assertEquals(List.of("status/noAd"), events);
        // There is no ad, so no dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void getStatusAnswersByID() throws Exception {
        assertEquals("", status("error"));
        assertEquals("", status("adType"));
        // Every ID, in any case, answers an empty string before a banner exists; a call with no ID
        // at all answers null.
        assertEquals("", status("ADLINK"));
        assertEquals("", status("unknown"));
        assertNull(call(context, "getStatus"));
    }
}
