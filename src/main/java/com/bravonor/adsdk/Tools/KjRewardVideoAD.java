/*
 * Adapts the SDK's reward-video callbacks one to one onto the SDK-side RewardVideoADListener. load
 * and show pass straight through and no state is kept here. Whether a video can be shown must be
 * tracked by the caller.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

/**
 * It implements the SDK interface that has the same simple name as the imported listener, so that
 * interface is written fully qualified.
 */
public class KjRewardVideoAD implements com.qq.e.ads.rewardvideo.RewardVideoADListener {
    private final RewardVideoAD rewardVideoAD;
    private final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String kjId, RewardVideoADListener listener) {
        this.listener = listener;
        rewardVideoAD = new RewardVideoAD(activity, AdCenter.getInstance(activity).getAppID(), kjId, this);
    }

    public void load() {
        rewardVideoAD.loadAD();
    }

    public void show() {
        rewardVideoAD.showAD();
    }

    @Override
    public void onADLoad() {
        listener.videoLoadSuccess();
    }

    @Override
    public void onVideoCached() {
        listener.videoCached();
    }

    @Override
    public void onADShow() {
        listener.videoADShow();
    }

    @Override
    public void onADClick() {
        listener.videoADClick();
    }

    @Override
    public void onVideoComplete() {
        listener.videoPlayComplete();
    }

    @Override
    public void onADClose() {
        listener.videoAdClose();
    }

    @Override
    public void onError(AdError adError) {
        // Only the message is passed on, and the AdError code is dropped.
        listener.videoAdFailed(adError.getErrorMsg());
    }
}
