/*
 * Drives the Smaato extension through AirHostExample as the AIR host would, under Robolectric. The
 * tests check the request and layout the context keeps, the BannerView it puts on the Activity and
 * the code/level status events it sends. In these tests publisher and ad space 0 get
 * status/adReceived, and other IDs get status/noAd. Unlike InMobi, the context keeps a single
 * adView that showInterstitial replaces, and getStatus needs that view to exist.
 */
package com.dorvorio.extensions.ads4air.smaato;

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
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREObject;
import com.smaato.soma.AdType;
import com.smaato.soma.BannerStatus;
import com.smaato.soma.BannerView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SmaatoExtensionTest {
    private final List<String> events = new ArrayList<String>();
    private Activity activity;
    private SmaatoContext context;

    @Before
    public void setUp() {
        activity = activity();
        context = (SmaatoContext) load(new SmaatoExtension(), activity, events);
    }

    private FREObject testSpace() throws Exception {
        // Both IDs are 0, which is accepted; only a missing ID or -1 is refused.
        return settings("publisherID", 0, "adSpaceID", 0);
    }

    private String status(String id) throws Exception {
        return call(context, "getStatus", FREObject.newObject(id)).getAsString();
    }

    @Test
    public void isSupportedAnswersTrueOnTheOneSharedContext() throws Exception {
        SmaatoExtension extension = new SmaatoExtension();
        assertSame(extension.createContext("a"), extension.createContext("b"));
        assertTrue(call(context, "isSupported").getAsBool());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void initBannerKeepsTheRequestAndA50dpStrip() throws Exception {
        assertTrue(call(context, "initBanner",
                settings("publisherID", 7, "adSpaceID", 9, "testMode", true)).getAsBool());
        assertEquals(7, context.adRequest.getPublisherId());
        assertEquals(9, context.adRequest.getAdspaceId());
        // Banners ask for IMAGE ads; showInterstitial asks for RICHMEDIA.
        assertEquals(AdType.IMAGE, context.adRequest.getAdType());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, context.adParams.width);
        // hdpi means density 1.5, so the 50dp strip should measure 50 × 1.5 = 75 pixels.
        assertEquals(75, context.adParams.height);
        // No align is given, so the strip sits at bottom centre, as in the InMobi test.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, context.adParams.gravity);
        assertTrue(events.isEmpty());
    }

    @Test
    public void alignFlagsGiveGravity() throws Exception {
        // 34 is 0x22 and 51 is 0x33, the same hex flags the InMobi test uses. Here, though, 0x2 is
        // expected to give BOTTOM in the high digit and RIGHT in the low digit, where InMobi's
        // test reads it as TOP and LEFT.
        int[][] alignToGravity = {
            {34, Gravity.BOTTOM | Gravity.RIGHT},
            {51, Gravity.TOP | Gravity.LEFT},
            {0, Gravity.CENTER},
        };
        for (int[] pair : alignToGravity) {
            // initialize is used here and is expected to set adParams just as initBanner does.
            call(context, "initialize", settings("publisherID", 0, "adSpaceID", 0, "align", pair[0]));
            assertEquals("align " + pair[0], pair[1], context.adParams.gravity);
        }
    }

    @Test
    public void missingOrMinusOneIdsGiveNull() throws Exception {
        // Null with no settings, with either ID absent, or with either ID -1; no event is sent for
        // any of these.
        assertNull(call(context, "initBanner"));
        assertNull(call(context, "initBanner", settings("adSpaceID", 0)));
        assertNull(call(context, "initBanner", settings("publisherID", 0)));
        assertNull(call(context, "initBanner", settings("publisherID", -1, "adSpaceID", 0)));
        assertNull(call(context, "initBanner", settings("publisherID", 0, "adSpaceID", -1)));
        assertTrue(events.isEmpty());
    }

    @Test
    public void missingPermissionsGiveNullAndPermissionMissing() throws Exception {
        FREObject withLocation = settings("publisherID", 0, "adSpaceID", 0, "allowLocation", true);
        // ACCESS_FINE_LOCATION is not yet granted, so asking for location fails with
        // permissionMissing.
        assertNull(call(context, "initBanner", withLocation));
        assertEquals(List.of("error/permissionMissing"), events);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(call(context, "initBanner", withLocation).getAsBool());
        // Once the permission is granted, the request is kept with location turned on.
        assertTrue(context.useLocation);

        // activity() granted INTERNET, so it is denied here for showInterstitial to fail.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.INTERNET);
        assertNull(call(context, "showInterstitial", testSpace()));
        assertEquals(List.of("error/permissionMissing", "error/permissionMissing"), events);
    }

    @Test
    public void showBannerLoadsTheSettingsIntoOneBannerAndReloadsEvery30s() throws Exception {
        call(context, "initBanner", testSpace());
        assertTrue(call(context, "showBanner").getAsBool());
        BannerView banner = context.adView;
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, banner.getParent());
        // The view shares the exact params object that initBanner built.
        assertSame(context.adParams, banner.getLayoutParams());
        assertEquals(List.of("status/adReceived"), events);

        assertTrue(call(context, "showBanner").getAsBool());
        // A repeated showBanner reuses the one view.
        assertSame(banner, context.adView);

        // Advancing the main looper 30 seconds should trigger exactly one reload, and with it one
        // more adReceived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("status/adReceived", "status/adReceived"), events);
    }

    @Test
    public void noAdAvailableSendsNoAd() throws Exception {
        call(context, "initBanner", settings("publisherID", 5, "adSpaceID", 6));
        call(context, "showBanner");
        // The kept IDs are copied into the banner's own settings.
        assertEquals(5, context.adView.getAdSettings().getPublisherId());
        assertEquals(6, context.adView.getAdSettings().getAdspaceId());
        assertEquals(List.of("status/noAd"), events);
    }

    @Test
    public void otherFailureSendsErrorAndKeepsItsMessage() throws Exception {
        call(context, "initBanner", testSpace());
        call(context, "showBanner");
        events.clear();
        // The listener is called directly with a made-up response whose status is ERROR but whose
        // code is NO_ERROR.
        new SmaatoAdListener(context).onReceiveAd(context.adView, new ReceivedBannerInterface() {
            public ErrorCode getErrorCode() { return ErrorCode.NO_ERROR; }
            public BannerStatus getStatus() { return BannerStatus.ERROR; }
            public String getErrorMessage() { return "server failed"; }
            public String getClickUrl() { return ""; }
        });
        // The event carries only error/error; the message text is kept for getStatus to answer.
        assertEquals(List.of("error/error"), events);
        assertEquals("server failed", status("error"));
    }

    @Test
    public void getStatusAnswersByIdOnceABannerExists() throws Exception {
        // Before any banner exists, even adLink answers null, unlike InMobi's empty strings.
        assertNull(call(context, "getStatus", FREObject.newObject("adLink")));

        call(context, "initBanner", testSpace());
        call(context, "showBanner");
        // adLink answers the click URL of the ad the banner received.
        assertEquals("https://soma.test/click?pub=0&adspace=0&type=IMAGE", status("adLink"));
        assertEquals("", status("error"));
        assertEquals("", status("adType"));
        assertEquals("", status("unknown"));
        assertNull(call(context, "getStatus"));
    }

    @Test
    public void showInterstitialShowsAFullScreenRichMediaViewThatHideBannerTakesOff() throws Exception {
        call(context, "initBanner", testSpace());
        call(context, "showBanner");
        BannerView banner = context.adView;
        assertTrue(call(context, "showInterstitial", testSpace()).getAsBool());
        BannerView screen = context.adView;
        // showInterstitial takes the banner off and puts its own view into adView.
        assertNull(banner.getParent());
        assertEquals(AdType.RICHMEDIA, screen.getAdSettings().getAdType());
        // The interstitial fills the height instead of the 50dp strip.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, screen.getLayoutParams().height);
        assertEquals(List.of("status/adReceived", "status/adReceived"), events);

        assertTrue(call(context, "hideBanner").getAsBool());
        assertNull(screen.getParent());
        assertNull(context.adView);
        // hideBanner also removes the interstitial view; repeating it with nothing shown still
        // answers true.
        assertTrue(call(context, "hideBanner").getAsBool());

        call(context, "showBanner");
        // The strip params survive the interstitial: at the default density the next banner is 50
        // pixels high.
        assertEquals(50, context.adView.getLayoutParams().height);
    }
}
