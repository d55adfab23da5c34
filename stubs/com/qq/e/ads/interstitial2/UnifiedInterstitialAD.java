// Stand-in for the Tencent ad SDK: an interstitial, in a window or full screen
// as a video that completes a few seconds after it shows. Placeholders: see standin.Placeholder.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        Placeholder.load(posId, (code, msg) -> listener.onNoAD(new AdError(code, msg)), listener::onADReceive);
    }

    public void loadFullScreenAD() {
        Placeholder.load(posId, (code, msg) -> listener.onNoAD(new AdError(code, msg)), () -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show() {
        dialog = Placeholder.show(activity, Placeholder.view(activity, "Tencent interstitial " + posId,
                Placeholder.INTERSTITIAL, listener::onADClicked), false, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        dialog = Placeholder.video(activity, "Tencent full-screen video " + posId, listener::onADClicked, () -> {
            if (mediaListener != null) mediaListener.onVideoComplete();
        }, () -> {
        }, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {
        close();
    }
}
