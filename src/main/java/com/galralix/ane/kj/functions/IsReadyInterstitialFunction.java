/*
 * Reports whether an interstitial can be shown by asking the stored ad itself, and returns null if
 * the Boolean can't be created.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.galralix.ane.kj.KJAdExtension;

public class IsReadyInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        FREObject result = null;
        try {
            boolean b_isReady = false;
            // Before CacheInterstitialFunction has created an ad, the answer stays false.
            if (KJAdExtension.context.interstitialAd != null) {
                b_isReady = KJAdExtension.context.interstitialAd.isReady();
            }

            result = FREObject.newObject(b_isReady);
        } catch (FREWrongThreadException e) {

        }

        return result;
    }
}
