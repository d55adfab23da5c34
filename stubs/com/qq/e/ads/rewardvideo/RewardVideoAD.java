// Stand-in for the Tencent ad SDK: a reward video, shown full screen as a
// placeholder that completes a few seconds after it shows (see standin.Placeholder).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class RewardVideoAD {
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.load(posId, (code, msg) -> listener.onError(new AdError(code, msg)), () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        Placeholder.video(activity, "Tencent reward video " + posId, listener::onADClick, listener::onVideoComplete, () -> {
        }, listener::onADClose);
        listener.onADShow();
    }
}
