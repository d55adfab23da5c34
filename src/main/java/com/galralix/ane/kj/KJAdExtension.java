/*
 * FRE extension entry point. createContext replaces the static KJAdContext each time it runs, and
 * callbacks send status events through it. Before any context exists, or after
 * KJAdContext.dispose, dispatchStatusEventAsync silently drops events.
 */
package com.galralix.ane.kj;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class KJAdExtension implements FREExtension {
    public static KJAdContext context;

    @Override
    public void initialize() {

    }

    @Override
    public FREContext createContext(String contextType) {
        context = new KJAdContext();
        return context;
    }

    @Override
    public void dispose() {

    }

    public static void dispatchStatusEventAsync(String code, String level) {
        if (context != null) {
            context.dispatchStatusEventAsync(code, level);
        }
    }
}
