/*
 * Stands in for the AIR runtime: it initializes an extension, creates a context attached to a
 * Robolectric activity with a listener that records every status event as "code level", and calls
 * the context's functions by name. Events are kept in arrival order, so last and codes read them
 * after calls; the static helpers drive the main looper and tap the latest dialog.
 */
package com.galralix.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Does the AIR runtime's part for tests and the start: loads an extension and calls its functions. */
public class AneHost {
    public final List<String> events = new ArrayList<>();
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FREContext context;
    private final Map<String, FREFunction> functions;

    public AneHost(FREExtension extension) {
        extension.initialize();
        context = extension.createContext("");
        // Each event is stored as code, a space and level; last and codes rely on the first space
        // ending the code, so a code containing a space would be split wrongly.
        context.attach(activity, (code, level) -> {
            events.add(code + " " + level);
            System.out.println("event " + code + " " + level);
        });
        functions = context.getFunctions();
    }

    /** Calls a function with Integer, Boolean, String or null arguments and runs what it posted. */
    public FREObject call(String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Any other type falls through to the String cast, so e.g. a Long throws
            // ClassCastException; a null argument leaves a null slot.
            if (args[i] instanceof Integer) objects[i] = FREObject.newObject((Integer) args[i]);
            else if (args[i] instanceof Boolean) objects[i] = FREObject.newObject((Boolean) args[i]);
            else if (args[i] != null) objects[i] = FREObject.newObject((String) args[i]);
        }
        // An unknown name makes functions.get return null and the call throws
        // NullPointerException.
        FREObject result = functions.get(name).call(context, objects);
        // idle(0) runs only tasks already due on the main looper, not delayed ones.
        idle(0);
        return result;
    }

    /** Taps the latest Dialog's ad placeholder (child 0) or its Close button (child 1). */
    public static void tapDialog(int child) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(child).performClick();
        idle(0);
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The level of the last event with this code, or null. */
    public String last(String code) {
        String level = null;
        for (String event : events) {
            // Later matches overwrite earlier ones, so events "a 1" then "a 2" give "2".
            if (event.startsWith(code + " ")) level = event.substring(code.length() + 1);
        }
        return level;
    }

    public List<String> codes() {
        List<String> codes = new ArrayList<>();
        // Cuts each event at its first space, keeping codes in event order with duplicates.
        for (String event : events) codes.add(event.substring(0, event.indexOf(' ')));
        return codes;
    }
}
