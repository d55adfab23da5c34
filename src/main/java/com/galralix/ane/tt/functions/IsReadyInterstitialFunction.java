/*
 * Returns the shared context's interstitial ready flag to AIR as a Boolean FREObject; if
 * FREWrongThreadException is thrown, it is swallowed and null is returned instead.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.galralix.ane.tt.TTAdExtension;

public class IsReadyInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext, args);

        FREObject freObject = null;
        try {
            freObject = FREObject.newObject(TTAdExtension.context.interstitialReady);
        } catch (FREWrongThreadException e) {

        }
        return freObject;
    }
}
