/*
 * FRE extension entry point. createContext replaces the static TTAdContext each time it runs, and
 * callbacks send status events through it. Before any context exists, or after
 * TTAdContext.dispose, dispatchStatusEventAsync silently drops events.
 */
package com.galralix.ane.tt;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class TTAdExtension implements FREExtension {
    public static TTAdContext context;

    @Override
    public void initialize() {

    }

    @Override
    public FREContext createContext(String contextType) {
        context = new TTAdContext();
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
