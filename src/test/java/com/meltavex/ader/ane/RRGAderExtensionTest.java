/*
 * Checks the RRGAder extension under Robolectric through AirHostExample. createContext gives a new
 * context each time, and showWebDialog opens a visible WebDialog on the URL, answers null without
 * one, and closes from its button.
 */
package com.meltavex.ader.ane;

import static host.AirHostExample.activity;
import static host.AirHostExample.call;
import static host.AirHostExample.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.meltavex.sdk.webView.WebDialog;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RRGAderExtensionTest {
    private FREContext context;

    @Before
    public void setUp() {
        // The events list is never read, since these tests check views, not status events.
        context = load(new RRGAderExtension(), activity(), new ArrayList<String>());
    }

    /** The dialog's close button, then its WebView. */
    private static ViewGroup dialogContent(Dialog dialog) {
        // The content view's first child is the LinearLayout that WebDialog sets as its content.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void createContextGivesANewContextEachCall() {
        RRGAderExtension extension = new RRGAderExtension();
        FREContext first = extension.createContext("x");
        assertTrue(first instanceof RRGAderContext);
        // A new context comes back even for the same ID, unlike the ad extensions' shared one.
        assertNotSame(first, extension.createContext("x"));
    }

    @Test
    public void showWebDialogOpensTheUrl() throws Exception {
        assertTrue(call(context, "showWebDialog", FREObject.newObject("https://example.com/")).getAsBool());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebDialog);
        assertTrue(dialog.isShowing());
        // Child 1 is the WebView and child 0 the button, in the order WebDialog adds them.
        WebView webView = (WebView) dialogContent(dialog).getChildAt(1);
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void showWebDialogWithoutAUrlAnswersNullAndOpensNothing() {
        // With no URL the call fails before any WebDialog is built, so no dialog exists.
        assertNull(call(context, "showWebDialog"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeButtonDismissesTheDialog() throws Exception {
        call(context, "showWebDialog", FREObject.newObject("https://example.com/"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 0 is the close button.
        dialogContent(dialog).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }
}
