// Stand-in for the Pangle ad SDK: its entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    /**
     * Does nothing here; Pangle's init starts the SDK.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }
}
