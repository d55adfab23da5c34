/*
 * FRE context holding the state that the TT functions share: the container, the banner view and
 * its express ad, the interstitial, full-screen and reward ads with their ready flags, and five ad
 * zone ids that setKey sets together. hideBanner undoes a shown banner. getFunctions builds a new
 * map of call names to function objects on every call. dispose only clears the static
 * TTAdExtension.context, and events sent after that are dropped.
 */
package com.galralix.ane.tt;

import android.view.View;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galralix.ane.tt.functions.CacheFullScreenVideoFunction;
import com.galralix.ane.tt.functions.CacheInterstitialFunction;
import com.galralix.ane.tt.functions.CacheRewardVideoFunction;
import com.galralix.ane.tt.functions.InitFunction;
import com.galralix.ane.tt.functions.IsReadyFullScreenVideoFunction;
import com.galralix.ane.tt.functions.IsReadyInterstitialFunction;
import com.galralix.ane.tt.functions.IsReadyRewardVideoFunction;
import com.galralix.ane.tt.functions.ShowBannerFunction;
import com.galralix.ane.tt.functions.ShowFullScreenVideoFunction;
import com.galralix.ane.tt.functions.ShowInterstitialFunction;
import com.galralix.ane.tt.functions.ShowRewardVideoFunction;
import com.galralix.ane.tt.functions.SplashFunction;

import java.util.HashMap;
import java.util.Map;

public class TTAdContext extends FREContext {
    /**
     * hideBanner removes the banner view from this layout, so it must be set whenever bannerView
     * is.
     */
    public RelativeLayout TTContainer;
    public View bannerView;
    public TTNativeExpressAd bannerTTAd;
    public TTNativeExpressAd interstitialTTAd;
    public TTFullScreenVideoAd mttFullVideoAd;
    public TTRewardVideoAd mttRewardVideoAd;
    /**
     * These flags are plain public fields with no locking. The functions and ad callbacks set and
     * read them directly.
     */
    public boolean bannerIsInit = false;
    public boolean interstitialReady = false;
    public boolean fullVideoReady = false;
    public boolean rewardVideoReady = false;

    // 各类广告位ID
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String rewardId;
    private String fullScreenVideoId;

    /**
     * All five ids are replaced together, so passing null for one kind clears it.
     */
    public void setKey(String splashId, String bannerId, String interstitialId, String rewardId, String fullScreenVideoId) {
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
        this.fullScreenVideoId = fullScreenVideoId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getFullScreenVideoId() {
        return fullScreenVideoId;
    }

    /**
     * Takes the banner view out of TTContainer and drops the banner ad.
     */
    public void hideBanner() {
        // When no banner view is attached, the removal step is skipped.
        if (bannerView != null) {
            TTContainer.removeView(bannerView);
            bannerView = null;
        }
        // The ad is dropped even when no view was attached, so a loaded but unshown banner is
        // discarded as well. bannerIsInit is left as it is.
        bannerTTAd = null;
    }

    @Override
    public void dispose() {
        TTAdExtension.context = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        // No name in this map leads to a hide-banner function, unlike the KJ context's map.
        functionMap.put("initTT", new InitFunction());
        functionMap.put("TTSplash", new SplashFunction());
        functionMap.put("TTShowBanner", new ShowBannerFunction());
        functionMap.put("TTCacheInterstitial", new CacheInterstitialFunction());
        functionMap.put("TTShowInterstitial", new ShowInterstitialFunction());
        functionMap.put("TTIsReadyInterstitial", new IsReadyInterstitialFunction());
        functionMap.put("TTCacheFullScreenVideo", new CacheFullScreenVideoFunction());
        functionMap.put("TTShowFullScreenVideo", new ShowFullScreenVideoFunction());
        functionMap.put("TTIsReadyFullScreenVideo", new IsReadyFullScreenVideoFunction());
        functionMap.put("TTCacheRewardVideo", new CacheRewardVideoFunction());
        functionMap.put("TTShowRewardVideo", new ShowRewardVideoFunction());
        functionMap.put("TTIsReadyRewardVideo", new IsReadyRewardVideoFunction());
        return functionMap;
    }
}
