// Stand-in for the AIR runtime's Java API (com.adobe.fre): the host hands the context its Activity
// and receives its status events through attach().
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> host;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** Called by the host (the AIR runtime) before any function runs. */
    public void attach(Activity activity, BiConsumer<String, String> host) {
        this.activity = activity;
        this.host = host;
    }

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        // Events sent before attach are dropped here; AIR's context delivers them to ActionScript.
        if (host != null) host.accept(code, level);
    }
}
