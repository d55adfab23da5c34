/*
 * Loads one splash through TTAdSdk and adds the ad's view to a bare FrameLayout once it has
 * loaded. Skip and time-over both send onSplashDismiss. A failure sends the message and the code
 * joined by "_". Clicks and shows are only reported and do not close the activity.
 */
package com.galralix.ane.tt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Loads the splash for the "splashID" extra, shows its view full screen and finishes on skip,
 * time-over or failure.
 */
public class SplashActivity extends Activity {
    /**
     * Passed to loadSplashAd as its time limit.
     */
    private static final int AD_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);

        // Asks for a 1080 by 1920 image whatever the screen size is, and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getIntent().getStringExtra("splashID"))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // For example, message "no ad" with code 20001 gives the level "no ad_20001".
                TTAdExtension.dispatchStatusEventAsync("onSplashFailedReceive", message + "_" + code);
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TTAdExtension.dispatchStatusEventAsync("onSplashClicked", "onSplashClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TTAdExtension.dispatchStatusEventAsync("onSplashPresent", "onSplashPresent");
                    }

                    @Override
                    public void onAdSkip() {
                        TTAdExtension.dispatchStatusEventAsync("onSplashDismiss", "onSplashDismiss");
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        TTAdExtension.dispatchStatusEventAsync("onSplashDismiss", "onSplashDismiss");
                        finish();
                    }
                });
                // Nothing is shown until this add. container is final so the anonymous listener
                // can use it.
                container.addView(ad.getSplashView());
            }
        }, AD_TIME_OUT);
    }
}
