/*
 * FRE extension entry point. createContext stores the newest HuaweiContext in a static field, and
 * functions read it there. dispatchStatusEventAsync sends events through that field and silently
 * drops them before any context exists.
 */
package com.galralix.ane.huawei;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class HuaweiExtension implements FREExtension {
    public static HuaweiContext context;

    @Override
    public void initialize() {

    }

    @Override
    public FREContext createContext(String contextType) {
        context = new HuaweiContext();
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
