// Stand-in for the Pangle ad SDK: a full-screen video placeholder that
// completes a few seconds after it shows; closing it before then skips it (see standin.Placeholder).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.Placeholder;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // Shown here as a placeholder inside the given activity, not in a video screen of Pangle's
        // own.
        Placeholder.video(activity, "Pangle full-screen video " + codeId, listener::onAdVideoBarClick, listener::onVideoComplete,
                listener::onSkippedVideo, listener::onAdClose);
        listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
