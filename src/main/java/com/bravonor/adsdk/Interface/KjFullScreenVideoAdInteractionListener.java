/*
 * Callbacks that TxFullScreenVideoAd drives for one full-screen video, from load and caching
 * through show, click, completion, skip and close.
 */
package com.bravonor.adsdk.Interface;

/**
 * 全屏视频广告加载、播放回调
 */
public interface KjFullScreenVideoAdInteractionListener {
    void onFailed(String msg);

    void onAdLoadSuccess();

    void onFullVideooCached();

    void onAdShow();

    void onAdVideoClick();

    void onVideoComplete();

    void onSkippedVideo();

    void onAdClose();
}
