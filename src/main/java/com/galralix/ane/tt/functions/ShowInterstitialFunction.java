/*
 * Shows the interstitial ad held on the shared context on the current activity, then clears the
 * reference so this function shows that ad only once; with no ad loaded it does nothing. Returns
 * null.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.tt.TTAdExtension;

public class ShowInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext,args);
        if(TTAdExtension.context.interstitialTTAd != null){
            TTAdExtension.context.interstitialTTAd.showInteractionExpressAd(freContext.getActivity());
            TTAdExtension.context.interstitialTTAd = null;
        }

        return null;
    }
}
