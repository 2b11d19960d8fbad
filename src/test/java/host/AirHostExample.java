/*
 * Plays the AIR host for the extensions in a JVM under Robolectric. activity builds the Activity,
 * load runs an extension's start-up and wires up its context, call looks a function up by name,
 * and settings builds the ActionScript Object passed as an argument. runAsHost chains these for
 * every extension, printing each function's result and then the events it caused, and clearing
 * them before the next call.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.dorvorio.extensions.ads4air.AdsEngineExtension;
import com.dorvorio.extensions.ads4air.inmobi.InmobiExtension;
import com.dorvorio.extensions.ads4air.smaato.SmaatoExtension;
import com.meltavex.ader.ane.RRGAderExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR host's part: loads each extension, hands its context an Activity, calls its
 * functions by name with a settings object and prints each result and status event.
 * Run it with `mvn test -Dtest=AirHostExample`. The tests load the extensions through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    /** An Activity with INTERNET granted, as the app's manifest would. */
    public static Activity activity() {
        // setup takes the Activity through create, start and resume, so its content view exists
        // for banners.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tests that need INTERNET to be missing deny it again themselves.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        return activity;
    }

    /** Loads an extension as AIR does; its status events are added to events as "code/level". */
    public static FREContext load(FREExtension extension, Activity activity, List<String> events) {
        // Order matters: initialize runs before createContext, and the Activity and listener are
        // set before any function is called, since functions reach the Activity through the
        // context.
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        context.setStatusEventListener((code, level) -> events.add(code + "/" + level));
        return context;
    }

    /** Calls a function by the name its context registers it under. */
    public static FREObject call(FREContext context, String name, FREObject... args) {
        // A name the context does not register makes get return null, and the call then throws
        // NullPointerException.
        return context.getFunctions().get(name).call(context, args);
    }

    /** An ActionScript Object from names and values (Boolean, Integer, Double or String). */
    public static FREObject settings(Object... namesAndValues) throws Exception {
        FREObject settings = FREObject.newObject("Object", null);
        // Steps over name-value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last name. A non-null value of any type other than the first three falls to the
        // String cast and throws ClassCastException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            settings.setProperty((String) namesAndValues[i],
                    value instanceof Boolean ? FREObject.newObject((Boolean) value)
                    : value instanceof Integer ? FREObject.newObject((Integer) value)
                    : value instanceof Double ? FREObject.newObject((Double) value)
                    : FREObject.newObject((String) value));
        }
        return settings;
    }

    /**
     * Shared by every context loaded in runAsHost; run empties it after printing.
     */
    private final List<String> events = new ArrayList<String>();

    private void run(FREContext context, String name, FREObject... args) {
        // Args print through FREObject.toString, and a null result prints as null.
        System.out.println("  " + name + Arrays.asList(args) + " -> " + call(context, name, args));
        for (String event : events) {
            System.out.println("    event " + event);
        }
        events.clear();
    }

    /** The ad extensions share their functions; statusID is the getStatus that tells most. */
    private void runAdExtension(FREExtension extension, Activity activity, FREObject settings,
            String statusID) throws Exception {
        System.out.println(extension.getClass().getSimpleName());
        FREContext ads = load(extension, activity, events);
        run(ads, "isSupported");
        run(ads, "initBanner", settings);
        run(ads, "showBanner");
        run(ads, "getStatus", FREObject.newObject(statusID));
        run(ads, "hideBanner");
        run(ads, "showInterstitial", settings);
    }

    @Test
    public void runAsHost() throws Exception {
        Activity activity = activity();

        runAdExtension(new InmobiExtension(), activity,
                settings("appID", "example-app", "testMode", true, "align", 0x02), "error");
        runAdExtension(new SmaatoExtension(), activity,
                settings("publisherID", 0, "adSpaceID", 0, "align", 0x02), "adLink");

        System.out.println("AdsEngineExtension");
        FREContext engine = load(new AdsEngineExtension(), activity, events);
        // The engine has no functions to call, so only its empty name set is printed.
        System.out.println("  functions: " + engine.getFunctions().keySet());

        System.out.println("RRGAderExtension");
        FREContext ader = load(new RRGAderExtension(), activity, events);
        run(ader, "showWebDialog", FREObject.newObject("https://example.com/"));
    }
}
