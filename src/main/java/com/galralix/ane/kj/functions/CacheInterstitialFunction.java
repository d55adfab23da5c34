/*
 * Creates and loads an interstitial for the configured id and stores it on the shared context.
 * IsReadyInterstitialFunction and ShowInterstitialFunction ask that ad object whether it is ready;
 * no flag is involved. isInterstitialCaching blocks a new request until the ad reports dismiss or
 * failure, and the listener forwards each ad event as a status event.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.Tools.KjInterstitialAd;
import com.galralix.ane.kj.KJAdExtension;

public class CacheInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        String s_kjId = KJAdExtension.context.getInterstitialId();
        if (s_kjId != null) {
            // While a request or a shown ad is outstanding, repeat calls keep the existing
            // interstitialAd untouched.
            if (false == KJAdExtension.context.isInterstitialCaching) {
                Activity activity = context.getActivity();
                KJAdExtension.context.interstitialAd = new KjInterstitialAd(activity, s_kjId, interstitialADListener);
                KJAdExtension.context.interstitialAd.loadAd();
                KJAdExtension.context.isInterstitialCaching = true;
            }
        }

        return null;
    }

    /**
     * 插屏加载、展示回调
     */
    private KjInterstitialADListener interstitialADListener = new KjInterstitialADListener() {
        @Override
        public void onAdShow() {
            KJAdExtension.dispatchStatusEventAsync("onInterstitialPresent", "onInterstitialPresent");
        }

        @Override
        public void onAdDismiss() {
            // Clearing the flag on dismiss lets the next call create and load a fresh ad.
            KJAdExtension.context.isInterstitialCaching = false;
            KJAdExtension.dispatchStatusEventAsync("onInterstitialDismiss", "onInterstitialDismiss");
        }

        @Override
        public void onAdClick() {
            KJAdExtension.dispatchStatusEventAsync("onInterstitialClicked", "onInterstitialClicked");
        }

        @Override
        public void onFailed(String s) {
            KJAdExtension.context.isInterstitialCaching = false;
            KJAdExtension.dispatchStatusEventAsync("onInterstitialFailedReceive", s);
        }
    };
}
