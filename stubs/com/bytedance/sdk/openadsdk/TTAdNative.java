// Stand-in for the Pangle ad SDK: loads ads as placeholders (see standin.Placeholder).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.Placeholder;

public class TTAdNative {
    private static boolean noFill;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** For tests only: express loads answer an empty list, as when no ad fills the request. */
    public static void setNoFillForTest(boolean noFill) {
        TTAdNative.noFill = noFill;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, true);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, false);
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, boolean banner) {
        Placeholder.load(slot.codeId, listener::onError,
                () -> listener.onNativeExpressAdLoad(noFill ? Collections.emptyList()
                        : Collections.singletonList(new TTNativeExpressAd(context, slot, banner))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Placeholder.load(slot.codeId, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Placeholder.load(slot.codeId, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            listener.onRewardVideoCached();
        });
    }

    /**
     * The timeout is ignored here; Pangle calls the listener's onTimeout when loading runs past
     * it.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        Placeholder.load(slot.codeId, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId)));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
    }
}
