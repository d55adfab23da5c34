/*
 * KjRewardVideoAD maps each SDK reward-video callback one to one onto these methods, and passes
 * only the error message to videoAdFailed.
 */
package com.bravonor.adsdk.Interface;

/**
 * 激励视频加载、播放回调
 */
public interface RewardVideoADListener {
    void videoLoadSuccess();

    void videoCached();

    void videoAdFailed(String msg);

    void videoADShow();

    void videoADClick();

    void videoPlayComplete();

    void videoAdClose();
}
