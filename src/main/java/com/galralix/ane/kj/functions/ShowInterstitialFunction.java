/*
 * Shows the stored interstitial only when one exists and the ad itself reports ready. The null
 * check comes first because no ad exists before CacheInterstitialFunction runs.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.kj.KJAdExtension;

public class ShowInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        if (KJAdExtension.context.interstitialAd != null && KJAdExtension.context.interstitialAd.isReady()) {
            KJAdExtension.context.interstitialAd.showAd();
        }
        return null;
    }
}
