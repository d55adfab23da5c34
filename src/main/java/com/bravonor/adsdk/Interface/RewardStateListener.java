/*
 * KjFullScreenVideoAd implements this to keep the ad that readyShow reports and to drop it on
 * error; there the type, zone, code and error count are only logged.
 */
package com.bravonor.adsdk.Interface;

/**
 * The state of one ad of a platform (such as "tx"): ready with the ad object, failed, shown or
 * clicked.
 */
public interface RewardStateListener {
    void readyShow(boolean isReady, Object ad, String type);

    void error(String type, String msg, String spareType, String adZoneId, String code, int errorTime);

    void show(String type, String adZoneId, String adType);

    void click(String type, String adZoneId, String adType);
}
