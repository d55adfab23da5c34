/*
 * Requests one express interstitial for the configured slot id, keeps the first returned ad in the
 * shared interstitialTTAd and renders it, tracking readiness in interstitialReady. The flag turns
 * true only on onRenderSuccess, so a loaded but unrendered ad is not ready; showing or dismissal
 * clears it again. Load errors, an empty result and render failures all raise
 * onInterstitialFailedReceive, failures carrying "message_code". Without a slot id the call does
 * nothing.
 */
package com.galralix.ane.tt.functions;

import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galralix.ane.tt.TTAdExtension;

import java.util.List;

/**
 * Loads one express interstitial into interstitialTTAd. It is ready once it renders, until it shows
 * or is dismissed.
 */
public class CacheInterstitialFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext, args);

        String interstitialId = TTAdExtension.context.getInterstitialId();
        if (interstitialId != null) {
            // Cleared before the request so an earlier ad's readiness isn't carried over to this
            // one.
            TTAdExtension.context.interstitialReady = false;
            // Asks for a single ad, a 300x300 express view and a 640x320 image.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(interstitialId).setSupportDeepLink(true).setAdCount(1)
                    .setExpressViewAcceptedSize(300, 300).setImageAcceptedSize(640, 320).build();
            TTAdSdk.getAdManager().createAdNative(freContext.getActivity()).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    TTAdExtension.dispatchStatusEventAsync("onInterstitialFailedReceive", message + "_" + code);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list is reported as a failure so the caller still gets one
                    // outcome for the request.
                    if (ads == null || ads.size() == 0) {
                        TTAdExtension.dispatchStatusEventAsync("onInterstitialFailedReceive", "返回插屏广告为空");
                        return;
                    }
                    // Only the first ad is kept. The listener is set before render so the render
                    // callbacks reach it and set the flag.
                    TTAdExtension.context.interstitialTTAd = ads.get(0);
                    TTAdExtension.context.interstitialTTAd.setExpressInteractionListener(interactionListener);
                    TTAdExtension.context.interstitialTTAd.render();
                }
            });
        }
        return null;
    }

    private TTNativeExpressAd.AdInteractionListener interactionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {
            TTAdExtension.context.interstitialReady = false;
            TTAdExtension.dispatchStatusEventAsync("onInterstitialDismiss", "onInterstitialDismiss");
        }

        @Override
        public void onAdClicked(View view, int type) {
            TTAdExtension.dispatchStatusEventAsync("onInterstitialClicked", "onInterstitialClicked");
        }

        @Override
        public void onAdShow(View view, int type) {
            TTAdExtension.context.interstitialReady = false;
            TTAdExtension.dispatchStatusEventAsync("onInterstitialPresent", "onInterstitialPresent");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            TTAdExtension.dispatchStatusEventAsync("onInterstitialFailedReceive", msg + "_" + code);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // No event is raised here; callers learn readiness from the flag, not from a message.
            TTAdExtension.context.interstitialReady = true;
        }
    };
}
