// Stand-in for the Tencent ad SDK: reward video events.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();
    void onVideoCached();
    void onADShow();
    void onADClick();
    void onVideoComplete();
    void onADClose();
    void onError(AdError error);
}
