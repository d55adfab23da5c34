/*
 * Requests a full-screen video ad for the configured full-screen id and turns the ad's callbacks
 * into status events. The shared context holds the ad object and two flags. isFullCaching blocks a
 * second request while one is open. isFullReady is set once the video is cached;
 * IsReadyFullVideoFunction reports it and ShowFullVideoFunction checks it before showing. Failure,
 * close and skip clear the caching flag so a later call can request again, and close and skip also
 * clear the ready flag.
 */
package com.galralix.ane.kj.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Tools.KjFullScreenVideoAd;
import com.galralix.ane.kj.KJAdExtension;

public class CacheFullVideoFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        // With no full-screen id nothing is requested and the call just returns null.
        String s_kjId = KJAdExtension.context.getFullId();
        if (s_kjId != null) {
            // While a request is open, repeat calls return early and keep the existing fullAd
            // instead of replacing it.
            if (false == KJAdExtension.context.isFullCaching) {
                Activity activity = context.getActivity();
                KJAdExtension.context.fullAd = new KjFullScreenVideoAd(activity, s_kjId, kjFullScreenVideoAdInteractionListener);
                KJAdExtension.context.isFullCaching = true;
            }
        }
        return null;
    }

    /**
     * 全屏视频广告加载、播放回调
     */
    private KjFullScreenVideoAdInteractionListener kjFullScreenVideoAdInteractionListener = new KjFullScreenVideoAdInteractionListener() {
        @Override
        public void onFailed(String s) {
            KJAdExtension.context.isFullCaching = false;
            KJAdExtension.dispatchStatusEventAsync("onFullVideoLoadFail", s);
        }

        @Override
        public void onAdLoadSuccess() {
            KJAdExtension.dispatchStatusEventAsync("onFullVideoReceive", "全屏视频加载成功");
        }

        @Override
        public void onAdShow() {
            KJAdExtension.dispatchStatusEventAsync("onFullVideoShow", "全屏视频展示");
        }

        @Override
        public void onAdVideoClick() {
            KJAdExtension.dispatchStatusEventAsync("onFullVideoClicked", "全屏视频点击");
        }

        @Override
        public void onAdClose() {
            KJAdExtension.context.isFullCaching = false;
            KJAdExtension.context.isFullReady = false;
            KJAdExtension.dispatchStatusEventAsync("onFullVideoClosed", "全屏视频关闭");
        }

        @Override
        public void onVideoComplete() {
            KJAdExtension.dispatchStatusEventAsync("onFullVideoComplete", "全屏视频播放完成");
            // Completion sends two events back to back, so each finished play yields a complete
            // event followed by a reward event.
            KJAdExtension.dispatchStatusEventAsync("onFullVideoRewarded", "发放全屏奖励");
        }

        @Override
        public void onSkippedVideo() {
            KJAdExtension.context.isFullCaching = false;
            KJAdExtension.context.isFullReady = false;
            KJAdExtension.dispatchStatusEventAsync("onFullVideoSkipped", "全屏视频跳过");
        }

        @Override
        public void onFullVideooCached() {
            // Only this callback marks the ad ready; load success alone leaves isFullReady
            // unchanged.
            KJAdExtension.context.isFullReady = true;
            KJAdExtension.dispatchStatusEventAsync("onFullVideoCached", "全屏视频缓存完成");
        }
    };
}
