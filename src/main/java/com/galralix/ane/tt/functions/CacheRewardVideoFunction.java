/*
 * Requests one reward video for the configured slot id; the loaded ad goes to the shared
 * mttRewardVideoAd with interactionListener attached, and rewardVideoReady becomes true only when
 * the SDK reports the video cached. Showing or closing clears the flag, and
 * ShowRewardVideoFunction consumes the stored ad. Each stage is sent to the runtime as a status
 * event, failures as "message_code". Without a slot id the call does nothing.
 */
package com.galralix.ane.tt.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galralix.ane.tt.TTAdExtension;

/**
 * Loads one reward video into mttRewardVideoAd. It is ready once cached, until it shows or closes.
 */
public class CacheRewardVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        super.call(freContext, args);

        String rewardId = TTAdExtension.context.getRewardId();
        if (rewardId != null) {
            // Cleared before loading so readiness of an earlier ad isn't reported during this
            // load; a load error leaves it false.
            TTAdExtension.context.rewardVideoReady = false;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(rewardId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
            TTAdSdk.getAdManager().createAdNative(freContext.getActivity()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    TTAdExtension.dispatchStatusEventAsync("onRewardVideoLoadFail", message + "_" + code);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Stored as soon as it loads, before caching ends, so ShowRewardVideoFunction
                    // can show it while rewardVideoReady is still false.
                    TTAdExtension.context.mttRewardVideoAd = ad;
                    ad.setRewardAdInteractionListener(interactionListener);
                    TTAdExtension.dispatchStatusEventAsync("onRewardVideoReceive", "激励视频加载成功");
                }

                @Override
                public void onRewardVideoCached() {
                    TTAdExtension.context.rewardVideoReady = true;
                    TTAdExtension.dispatchStatusEventAsync("onRewardVideoCached", "激励视频缓存完成");
                }
            });
        }
        return null;
    }

    /**
     * 激励视频播放回调
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            TTAdExtension.context.rewardVideoReady = false;
            TTAdExtension.dispatchStatusEventAsync("onRewardVideoShow", "激励视频展示");
        }

        @Override
        public void onAdVideoBarClick() {
            TTAdExtension.dispatchStatusEventAsync("onRewardVideoClicked", "激励视频被点击");
        }

        @Override
        public void onAdClose() {
            TTAdExtension.context.rewardVideoReady = false;
            TTAdExtension.dispatchStatusEventAsync("onRewardVideoClosed", "激励视频关闭");
        }

        @Override
        public void onVideoComplete() {
            TTAdExtension.dispatchStatusEventAsync("onRewardVideoComplete", "激励视频播放完成");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            // The reward event is raised only when the SDK verifies the reward; rewardAmount and
            // rewardName are not passed on, and completion alone never grants it.
            if (rewardVerify) {
                TTAdExtension.dispatchStatusEventAsync("onRewardVideoRewarded", "发放激励奖励");
            }
        }

        @Override
        public void onSkippedVideo() {
            TTAdExtension.dispatchStatusEventAsync("onRewardVideoSkipped", "激励视频跳过");
        }
    };
}
