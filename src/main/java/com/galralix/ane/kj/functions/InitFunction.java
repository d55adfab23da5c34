/*
 * Reads the app id and five ad-slot ids, stores the slot ids on the shared context and starts the
 * SDK's AdCenter for the current activity. It then adds a full-screen RelativeLayout to the
 * activity. The banner functions add views to that container and remove them from it, so they rely
 * on this call having run first.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bravonor.adsdk.center.AdCenter;
import com.galralix.ane.kj.KJAdExtension;

public class InitFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        // Arguments are positional: app id, then splash, banner, interstitial, reward and
        // full-screen ids; fewer than six throws.
        String appID = this.getStringFromFREObject(args[0]);
        String s_splashID = this.getStringFromFREObject(args[1]);
        String s_bannerID = this.getStringFromFREObject(args[2]);
        String s_interstitialID = this.getStringFromFREObject(args[3]);
        String s_rewardID = this.getStringFromFREObject(args[4]);
        String s_fullID = this.getStringFromFREObject(args[5]);

        // The literal text "null" marks an unused slot and becomes a real null, which the cache,
        // show and splash functions check before requesting that ad.
        if (s_splashID.equals("null")) {
            s_splashID = null;
        }
        if (s_bannerID.equals("null")) {
            s_bannerID = null;
        }
        if (s_interstitialID.equals("null")) {
            s_interstitialID = null;
        }
        if (s_rewardID.equals("null")) {
            s_rewardID = null;
        }
        if (s_fullID.equals("null")) {
            s_fullID = null;
        }

        KJAdExtension.context.setKey(s_splashID, s_bannerID, s_interstitialID, s_rewardID, s_fullID);

        Activity activity = context.getActivity();
        AdCenter adCenter = AdCenter.getInstance(activity);
        adCenter.onCreate();
        adCenter.setAppID(activity, appID);
        adCenter.onResume();

        // Each call adds another container to the activity, and the context keeps only the latest
        // one.
        KJAdExtension.context.KJContainer = new RelativeLayout(activity);
        activity.addContentView(KJAdExtension.context.KJContainer, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        return null;
    }


}
