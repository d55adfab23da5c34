// Stand-in for the Pangle ad SDK: a splash placeholder with a Skip button that
// times out a few seconds after its view is taken.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.Placeholder;

public class TTSplashAd {
    /**
     * Clicks and shows always report 2 here, where Pangle gives the ad's own interaction type.
     */
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context context;
    private final String codeId;
    private AdInteractionListener listener;
    private boolean skipped;
    private View view;

    TTSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        view = Placeholder.framed(context, Placeholder.view(context, "Pangle splash " + codeId, Placeholder.SPLASH,
                () -> listener.onAdClicked(view, INTERACTION_TYPE_BROWSER)), "Skip", () -> {
            skipped = true;
            listener.onAdSkip();
        });
        Placeholder.later(0, () -> listener.onAdShow(view, INTERACTION_TYPE_BROWSER));
        Placeholder.later(Placeholder.SPLASH_MILLIS, () -> {
            if (!skipped) listener.onAdTimeOver();
        });
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
