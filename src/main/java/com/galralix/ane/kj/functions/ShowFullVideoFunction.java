/*
 * Shows the stored full-screen video only when it exists and isFullReady is set by the cached
 * callback; otherwise the call does nothing.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.kj.KJAdExtension;

public class ShowFullVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        if (KJAdExtension.context.fullAd != null) {
            if (KJAdExtension.context.isFullReady) {
                KJAdExtension.context.fullAd.show();
            }
        }
        return null;
    }
}
