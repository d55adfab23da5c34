/*
 * Shows the stored reward video on the caller's activity and then clears the shared reference;
 * with no ad loaded the call does nothing and returns null.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galralix.ane.tt.TTAdExtension;

public class ShowRewardVideoFunction extends BaseFunction{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext,args);
        // Like the full-screen video, each loaded reward ad is shown at most once.
        if(TTAdExtension.context.mttRewardVideoAd != null){
            TTAdExtension.context.mttRewardVideoAd.showRewardVideoAd(freContext.getActivity());
            // After this, only a fresh CacheRewardVideoFunction load makes the next call show
            // anything; rewardVideoReady is cleared separately by the show callback.
            TTAdExtension.context.mttRewardVideoAd = null;
        }

        return null;
    }
}
