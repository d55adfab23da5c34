// Stand-in for the Pangle ad SDK: a reward video placeholder that completes
// and verifies its reward a few seconds after it shows; closing it before then skips it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.Placeholder;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.video(activity, "Pangle reward video " + codeId, listener::onAdVideoBarClick, () -> {
            listener.onVideoComplete();
            // Fixed values here: always verified, amount 1, name "reward", where Pangle passes the
            // slot's configured reward.
            listener.onRewardVerify(true, 1, "reward");
        }, listener::onSkippedVideo, listener::onAdClose);
        listener.onAdShow();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }
}
