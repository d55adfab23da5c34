/*
 * Hosts one splash ad in a bare FrameLayout. The SDK fetches it with AdCenter's app id and shows
 * it in that layout. Each SDK callback becomes a KJAdExtension status event whose code and level
 * are the same name, except on failure, where the level carries the error message. finish() runs
 * only on dismissal or no-ad, so the activity stays up while the ad shows.
 */
package com.galralix.ane.kj;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Shows the splash for the "splashID" extra full screen and finishes when it is dismissed or fails.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        // A missing extra gives a null id, which is passed to the SDK as it is.
        String splashId = getIntent().getStringExtra("splashID");
        SplashAD splashAD = new SplashAD(this, AdCenter.getInstance(this).getAppID(), splashId, new SplashADListener() {
            @Override
            public void onADPresent() {
                KJAdExtension.dispatchStatusEventAsync("onSplashPresent", "onSplashPresent");
            }

            @Override
            public void onADClicked() {
                KJAdExtension.dispatchStatusEventAsync("onSplashClicked", "onSplashClicked");
            }

            @Override
            public void onADDismissed() {
                KJAdExtension.dispatchStatusEventAsync("onSplashDismiss", "onSplashDismiss");
                finish();
            }

            @Override
            public void onNoAD(AdError adError) {
                KJAdExtension.dispatchStatusEventAsync("onSplashFailedReceive", adError.getErrorMsg());
                finish();
            }
        }, 0);
        // Fetching starts only after the container has become the content view, so the ad has a
        // place to draw.
        splashAD.fetchAndShowIn(container);
    }
}
