/*
 * Returns the shared isFullReady flag as a Boolean; it is set when the full-screen video is cached
 * and cleared on close or skip.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.galralix.ane.kj.KJAdExtension;

public class IsReadyFullVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        FREObject result = null;
        try {
            result = FREObject.newObject(KJAdExtension.context.isFullReady);
        } catch (FREWrongThreadException e) {

        }

        return result;
    }
}
