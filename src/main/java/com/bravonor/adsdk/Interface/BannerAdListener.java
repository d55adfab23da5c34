/*
 * Banner calls these from the ad SDK's banner callbacks; onFailed gets only the SDK's error
 * message.
 */
package com.bravonor.adsdk.Interface;

import android.view.View;

/**
 * 横幅加载、展示回调. AdView hands over the loaded banner view for the caller to place.
 */
public interface BannerAdListener {
    void AdView(View view);

    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onFailed(String msg);
}
