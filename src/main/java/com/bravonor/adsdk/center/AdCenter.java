/*
 * A lazy singleton holding the app id that every ad wrapper reads when it is built. getInstance
 * ignores its context argument, and onCreate and onResume do nothing.
 */
package com.bravonor.adsdk.center;

import android.content.Context;

/**
 * The SDK's entry point, one per process. It keeps the app id that the ads load with.
 */
public class AdCenter {
    private static AdCenter adCenter;
    private String appID;

    private AdCenter() {
    }

    public static synchronized AdCenter getInstance(Context context) {
        if (adCenter == null) {
            adCenter = new AdCenter();
        }
        return adCenter;
    }

    public void onCreate() {
    }

    public void setAppID(Context context, String appID) {
        // The context is not used. The id stays null until this runs.
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }

    public void onResume() {
    }
}
