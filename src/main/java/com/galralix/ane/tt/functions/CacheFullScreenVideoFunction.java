/*
 * Requests one full-screen video ad for the configured slot id and tracks its readiness in the
 * shared flag fullVideoReady. The load listener stores the ad in mttFullVideoAd and attaches
 * interactionListener, and the flag turns true only when the SDK reports the video cached; showing
 * or closing the ad clears it. Every stage is reported to the runtime as a status event. With no
 * slot id configured, the call does nothing and returns null.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.galralix.ane.tt.TTAdExtension;

/**
 * Loads one full-screen video into mttFullVideoAd. It is ready once cached, until it shows or closes.
 */
public class CacheFullScreenVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext, args);

        String fullScreenVideoId = TTAdExtension.context.getFullScreenVideoId();
        if (fullScreenVideoId != null) {
            // Cleared before loading so a previous ad's readiness isn't reported while the new one
            // loads; on a load error it stays false.
            TTAdExtension.context.fullVideoReady = false;
            // Asks for deep-link support and a 1080x1920 image size.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(fullScreenVideoId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
            TTAdSdk.getAdManager().createAdNative(freContext.getActivity()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Failure text joins the SDK message and code with an underscore, e.g. message
                    // "net error" and code 3 give "net error_3".
                    TTAdExtension.dispatchStatusEventAsync("onFullVideoLoadFail", message + "_" + code);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    TTAdExtension.context.mttFullVideoAd = ad;
                    // The same interactionListener instance is attached to every ad this function
                    // loads, so show and close always update the shared flag.
                    ad.setFullScreenVideoAdInteractionListener(interactionListener);
                    TTAdExtension.dispatchStatusEventAsync("onFullVideoReceive", "全屏视频加载成功");
                }

                @Override
                public void onFullScreenVideoCached() {
                    TTAdExtension.context.fullVideoReady = true;
                    TTAdExtension.dispatchStatusEventAsync("onFullVideoCached", "全屏视频缓存完成");
                }
            });
        }
        return null;
    }

    /**
     * 全屏视频播放回调
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            TTAdExtension.context.fullVideoReady = false;
            TTAdExtension.dispatchStatusEventAsync("onFullVideoShow", "全屏视频展示");
        }

        @Override
        public void onAdVideoBarClick() {
            TTAdExtension.dispatchStatusEventAsync("onFullVideoClicked", "全屏视频点击");
        }

        @Override
        public void onAdClose() {
            TTAdExtension.context.fullVideoReady = false;
            TTAdExtension.dispatchStatusEventAsync("onFullVideoClosed", "全屏视频关闭");
        }

        @Override
        public void onVideoComplete() {
            // Completion also raises the rewarded event, so a video watched to the end is always
            // followed by onFullVideoRewarded; a skipped one only raises onFullVideoSkipped.
            TTAdExtension.dispatchStatusEventAsync("onFullVideoComplete", "全屏视频播放完成");
            TTAdExtension.dispatchStatusEventAsync("onFullVideoRewarded", "发放全屏奖励");
        }

        @Override
        public void onSkippedVideo() {
            TTAdExtension.dispatchStatusEventAsync("onFullVideoSkipped", "全屏视频跳过");
        }
    };
}
