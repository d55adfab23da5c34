/*
 * KjInterstitialAd forwards the SDK's no-ad, open, click and close callbacks to these methods.
 */
package com.bravonor.adsdk.Interface;

/**
 * 插屏加载、展示回调
 */
public interface KjInterstitialADListener {
    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onFailed(String msg);
}
