// Stand-in for the Tencent ad SDK: a splash placeholder that fills its container
// and dismisses itself a few seconds after it shows (see standin.Placeholder).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        Placeholder.load(posId, (code, msg) -> listener.onNoAD(new AdError(code, msg)), () -> {
            container.addView(Placeholder.view(activity, "Tencent splash " + posId, Placeholder.SPLASH, listener::onADClicked),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            Placeholder.later(Placeholder.SPLASH_MILLIS, listener::onADDismissed);
        });
    }
}
