/*
 * Wraps one reusable SDK interstitial and tracks whether a loaded ad is waiting. loadAd clears the
 * ready flag and asks the SDK to load. onADReceive sets the flag, and showAd clears it before
 * showing. So isReady is true only between a received ad and the next show or load. Load failures,
 * opens, clicks and closes go to the listener.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;

import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * One interstitial: ready from its load until it is shown.
 */
public class KjInterstitialAd implements UnifiedInterstitialADListener {
    private final UnifiedInterstitialAD interstitialAD;
    private final KjInterstitialADListener listener;
    private boolean ready;

    public KjInterstitialAd(Activity activity, String kjId, KjInterstitialADListener listener) {
        this.listener = listener;
        interstitialAD = new UnifiedInterstitialAD(activity, AdCenter.getInstance(activity).getAppID(), kjId, this);
    }

    public void loadAd() {
        // Reset first, so isReady reads false while the new load is in flight.
        ready = false;
        interstitialAD.loadAD();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        // ready is not checked here, so a show before onADReceive still reaches the SDK.
        ready = false;
        interstitialAD.show();
    }

    @Override
    public void onADReceive() {
        ready = true;
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // ready is left unchanged, and loadAd has already set it to false.
        listener.onFailed(adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        listener.onAdShow();
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {
        listener.onAdClick();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        listener.onAdDismiss();
    }
}
