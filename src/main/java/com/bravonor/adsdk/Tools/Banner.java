/*
 * Wraps one SDK banner view that is built with AdCenter's app id. The SDK's callbacks come back to
 * this object, and each one is passed on to the listener. Placing the view in a layout is left to
 * the caller.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Loads a banner as soon as it is made and hands the loaded view to BannerAdListener.AdView.
 */
public class Banner implements UnifiedBannerADListener {
    private final UnifiedBannerView bannerView;
    private final BannerAdListener listener;

    public Banner(Activity activity, String kjId, BannerAdListener listener) {
        this.listener = listener;
        // The app id is read here, so AdCenter.setAppID must already have run; otherwise the view
        // is built with a null app id.
        bannerView = new UnifiedBannerView(activity, AdCenter.getInstance(activity).getAppID(), kjId, this);
        bannerView.loadAD();
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only the message string is passed on, and the SDK's error code is dropped.
        listener.onFailed(adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        // The wrapped view object itself is handed over; Banner never adds it to a layout.
        listener.AdView(bannerView);
    }

    @Override
    public void onADExposure() {
        listener.onAdShow();
    }

    @Override
    public void onADClicked() {
        listener.onAdClick();
    }

    @Override
    public void onADClosed() {
        listener.onAdDismiss();
    }
}
