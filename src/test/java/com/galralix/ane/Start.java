/*
 * Runs as a JUnit test so Robolectric provides Android, picks an extension class by the ane system
 * property, and drives it through AneHost with the calls listed in the calls property. After each
 * call it lets five seconds of main-looper time pass, builds any activity the call started, and
 * prints the view trees of that activity, the host activity and the latest showing dialog with
 * screen bounds and text.
 */
package com.galralix.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The start, not a test: it does the AIR runtime's part under Robolectric for the extension named by
 * -Dane=huawei|kj|tt and runs -Dcalls="name arg arg; name ...". README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final Map<String, String> EXTENSIONS = Map.of("huawei", "com.galralix.ane.huawei.HuaweiExtension",
            "kj", "com.galralix.ane.kj.KJAdExtension", "tt", "com.galralix.ane.tt.TTAdExtension");

    @Test
    public void start() throws Exception {
        // An unknown ane value gives null here, and Class.forName then fails.
        String extension = EXTENSIONS.get(System.getProperty("ane", "huawei"));
        AneHost host = new AneHost((FREExtension) Class.forName(extension).getDeclaredConstructor().newInstance());
        // Calls are split on ';' and words on whitespace, e.g. "cache 3 true -" calls cache with
        // 3, true and null; empty entries, such as after a trailing ';', are skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            Object[] args = new Object[words.length - 1];
            for (int i = 1; i < words.length; i++) args[i - 1] = argument(words[i]);
            System.out.println("call " + call.trim());
            System.out.println("return " + host.call(words[0], args));
            AneHost.idle(5);
            // Only the next started activity is taken per call; it is built from its Intent so
            // extras reach it.
            Intent started = shadowOf(host.activity).getNextStartedActivity();
            if (started != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity next = Robolectric.buildActivity(type, started).setup().get();
                AneHost.idle(1);
                print(type.getSimpleName(), next.findViewById(android.R.id.content), "");
                AneHost.idle(5);
            }
            print("activity", host.activity.findViewById(android.R.id.content), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) print("dialog", dialog.findViewById(android.R.id.content), "");
        }
    }

    /**
     * "-" is null, true and false are Booleans, whole numbers in int range are Integers and
     * anything else stays a String, e.g. "12" gives 12 and "1.5" gives "1.5".
     */
    private static Object argument(String word) {
        if (word.equals("-")) return null;
        if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
        try {
            return Integer.valueOf(word);
        } catch (NumberFormatException e) {
            return word;
        }
    }

    private static void print(String name, View view, String indent) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Bounds print as [left,top][right,bottom], right and bottom being location plus size;
        // children are indented two more spaces per level.
        System.out.println(indent + name + " " + view.getClass().getSimpleName() + " [" + at[0] + "," + at[1] + "]["
                + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "]" + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print("view", group.getChildAt(i), indent + "  ");
        }
    }
}
