// Stand-in for the Tencent ad SDK: a banner view that fills the size its parent
// gives it with a placeholder and a Close button (see standin.Placeholder).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.load(posId, (code, msg) -> listener.onNoAD(new AdError(code, msg)), () -> {
            addView(Placeholder.framed(getContext(), Placeholder.view(getContext(), "Tencent banner " + posId, Placeholder.BANNER,
                    listener::onADClicked), "Close", () -> {
                setVisibility(View.GONE);
                listener.onADClosed();
            }));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }
}
