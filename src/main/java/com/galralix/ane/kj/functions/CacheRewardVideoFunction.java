/*
 * Creates and loads a rewarded video for the configured reward id and turns its callbacks into
 * status events. Two flags on the shared context track the ad's life. isRewardCaching is true from
 * the load call until failure or close, which blocks a duplicate request. isRewardReady is set by
 * the cached callback and cleared on show or close, and IsReadyRewardVideoFunction returns it.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.galralix.ane.kj.KJAdExtension;

public class CacheRewardVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        String s_kjId = KJAdExtension.context.getRewardId();

        if (s_kjId != null) {
            if (false == KJAdExtension.context.isRewardCaching) {
                Activity activity = context.getActivity();
                KJAdExtension.context.rewardAd = new KjRewardVideoAD(activity, s_kjId, rewardVideoADListener);
                KJAdExtension.context.rewardAd.load();
                KJAdExtension.context.isRewardCaching = true;
                // Ready is reset at the start of every request; only videoCached sets it back to
                // true for the new ad.
                KJAdExtension.context.isRewardReady = false;
            }
        }
        return null;
    }

    /**
     * 激励视频加载、播放回调
     */
    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void videoAdFailed(String s) {
            KJAdExtension.context.isRewardCaching = false;
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoLoadFail", s);
        }

        @Override
        public void videoLoadSuccess() {
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoReceive", "激励视频加载成功");
        }

        @Override
        public void videoCached() {
            KJAdExtension.context.isRewardReady = true;
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoCached", "激励视频缓存完成");
        }

        // Clearing ready on show keeps ShowRewardVideoFunction from showing the same ad twice.
        @Override
        public void videoADShow() {
            KJAdExtension.context.isRewardReady = false;
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoShow", "激励视频展示");
        }

        @Override
        public void videoPlayComplete() {
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoComplete", "激励视频播放完成");
            // A finished play emits both the complete event and the reward event, in that order.
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoRewarded", "发放激励奖励");
        }

        @Override
        public void videoAdClose() {
            // Closing ends this ad's cycle: both flags drop, so the next cache call builds a new
            // ad.
            KJAdExtension.context.isRewardReady = false;
            KJAdExtension.context.isRewardCaching = false;
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoClosed", "激励视频关闭");

        }

        @Override
        public void videoADClick() {
            KJAdExtension.dispatchStatusEventAsync("onRewardVideoClicked", "激励视频被点击");
        }
    };
}
