/*
 * FRE call that shows the cached reward video through the shared KJAdContext. Without a wrapper or
 * the ready flag it does nothing, and it always returns null.
 */
package com.galralix.ane.kj.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.kj.KJAdExtension;

public class ShowRewardVideoFunction extends BaseFunction {
    /**
     * Shows only once videoCached has set isRewardReady, and the show callback clears it again.
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        // Both checks must pass, and neither flag is changed here.
        if (KJAdExtension.context.rewardAd != null) {
            if (KJAdExtension.context.isRewardReady) {
                KJAdExtension.context.rewardAd.show();
            }
        }

        return null;
    }
}
