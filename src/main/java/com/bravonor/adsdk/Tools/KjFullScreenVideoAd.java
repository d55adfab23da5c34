/*
 * Holds at most one full-screen ad ready at a time. TxFullScreenVideoAd reports on two channels:
 * the interaction listener gets load and playback events, and this object gets state events
 * through RewardStateListener. readyShow stores or clears the ad, error clears it, and show() uses
 * it up. A second show() without a new readyShow does nothing.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;

import com.bravonor.adsdk.Interface.KjFullScreenVideoAdInteractionListener;
import com.bravonor.adsdk.Interface.RewardStateListener;
import com.bravonor.adsdk.TXAd.TxFullScreenVideoAd;
import com.bravonor.adsdk.center.AdCenter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Loads one full-screen video through TxFullScreenVideoAd with kjId as the ad zone, and is its state
 * listener: it keeps the ad that is ready, which show() shows once.
 */
public class KjFullScreenVideoAd implements RewardStateListener {
    private final Activity mActivity;
    private UnifiedInterstitialAD readyAd;

    public KjFullScreenVideoAd(Activity activity, String kjId, KjFullScreenVideoAdInteractionListener listener) {
        this.mActivity = activity;
        // The loader object is not kept, and only its callbacks reach this class; the interaction
        // listener goes straight to it.
        new TxFullScreenVideoAd(activity, AdCenter.getInstance(activity).getAppID(), kjId, listener, this, "", 0);
    }

    public void show() {
        if (readyAd != null) {
            readyAd.showFullScreenAD(mActivity);
            // Cleared after showing, so the same ad object is never shown twice.
            readyAd = null;
        }
    }

    @Override
    public void readyShow(boolean isReady, Object ad, String type) {
        // A not-ready report drops any ad already stored. When ready, the object is cast to
        // UnifiedInterstitialAD.
        readyAd = isReady ? (UnifiedInterstitialAD) ad : null;
    }

    @Override
    public void error(String type, String msg, String spareType, String adZoneId, String code, int errorTime) {
        readyAd = null;
        Log.i("ADstate", "error:" + type + " " + adZoneId + " " + code + " " + msg);
    }

    @Override
    public void show(String type, String adZoneId, String adType) {
        Log.i("ADstate", "show:" + type + " " + adZoneId + " " + adType);
    }

    @Override
    public void click(String type, String adZoneId, String adType) {
        Log.i("ADstate", "click:" + type + " " + adZoneId + " " + adType);
    }
}
