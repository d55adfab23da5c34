/*
 * Removes the banner from the shared container and drops both banner references; with no view
 * present it only clears bannerAd.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.kj.KJAdExtension;

public class HideBannerFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        KJAdExtension.context.bannerAd = null;
        // bannerView is set only once the banner's view has been delivered, so it can be null
        // here.
        if (KJAdExtension.context.bannerView != null) {
            KJAdExtension.context.KJContainer.removeView(KJAdExtension.context.bannerView);
            KJAdExtension.context.bannerView = null;
        }
        return null;
    }
}
