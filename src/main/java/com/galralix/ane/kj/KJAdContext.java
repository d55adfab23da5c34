/*
 * FRE context holding the state that the KJ functions share: the container and banner view, one
 * wrapper for each ad kind with its caching and ready flags, and the five ad zone ids that setKey
 * stores. getFunctions maps each call name to a new function object. ShowRewardVideoFunction, for
 * one, reads this state through the static KJAdExtension.context rather than through its context
 * argument. dispose clears that static field, and after that events are dropped.
 */
package com.galralix.ane.kj;

import android.view.View;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.bravonor.adsdk.Tools.Banner;
import com.bravonor.adsdk.Tools.KjFullScreenVideoAd;
import com.bravonor.adsdk.Tools.KjInterstitialAd;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.galralix.ane.kj.functions.CacheFullVideoFunction;
import com.galralix.ane.kj.functions.CacheInterstitialFunction;
import com.galralix.ane.kj.functions.CacheRewardVideoFunction;
import com.galralix.ane.kj.functions.HideBannerFunction;
import com.galralix.ane.kj.functions.InitFunction;
import com.galralix.ane.kj.functions.IsReadyFullVideoFunction;
import com.galralix.ane.kj.functions.IsReadyInterstitialFunction;
import com.galralix.ane.kj.functions.IsReadyRewardVideoFunction;
import com.galralix.ane.kj.functions.ShowBannerFunction;
import com.galralix.ane.kj.functions.ShowFullVideoFunction;
import com.galralix.ane.kj.functions.ShowInterstitialFunction;
import com.galralix.ane.kj.functions.ShowRewardVideoFunction;
import com.galralix.ane.kj.functions.SplashFunction;

import java.util.HashMap;
import java.util.Map;

public class KJAdContext extends FREContext {
    public RelativeLayout KJContainer;
    public View bannerView;
    public Banner bannerAd;
    public KjInterstitialAd interstitialAd;
    /**
     * These flags are plain public fields with no locking. The functions and ad callbacks set and
     * read them directly.
     */
    public boolean isInterstitialCaching = false;
    public KjRewardVideoAD rewardAd;
    public boolean isRewardCaching = false;
    /**
     * ShowRewardVideoFunction shows the reward video only while this is true and rewardAd is set.
     */
    public boolean isRewardReady = false;
    /**
     * KjFullScreenVideoAd keeps its own ready ad as well, and its show() does nothing when none is
     * stored.
     */
    public KjFullScreenVideoAd fullAd;
    public boolean isFullCaching = false;
    public boolean isFullReady = false;

    // 各类广告位ID，null表示未配置
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String rewardId;
    private String fullId;

    /**
     * All five ids are replaced together, so passing null for one kind clears it.
     */
    public void setKey(String splashId, String bannerId, String interstitialId, String rewardId, String fullId) {
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
        this.fullId = fullId;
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

    public String getFullId() {
        return fullId;
    }

    @Override
    public void dispose() {
        // Only the static reference is cleared; the wrappers and views held by this object are not
        // released here.
        KJAdExtension.context = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Builds a new map and new function objects on every call. The keys are the names the
        // runtime side calls by.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initKJ", new InitFunction());
        functionMap.put("KJSplash", new SplashFunction());
        functionMap.put("KJShowBanner", new ShowBannerFunction());
        functionMap.put("KJHideBanner", new HideBannerFunction());
        functionMap.put("KJCacheInterstitial", new CacheInterstitialFunction());
        functionMap.put("KJShowInterstitial", new ShowInterstitialFunction());
        functionMap.put("KJIsReadyInterstitial", new IsReadyInterstitialFunction());
        functionMap.put("KJCacheRewardVideo", new CacheRewardVideoFunction());
        functionMap.put("KJShowRewardVideo", new ShowRewardVideoFunction());
        functionMap.put("KJIsReadyRewardVideo", new IsReadyRewardVideoFunction());
        functionMap.put("KJCacheFullVideo", new CacheFullVideoFunction());
        functionMap.put("KJShowFullVideo", new ShowFullVideoFunction());
        functionMap.put("KJIsReadyFullVideo", new IsReadyFullVideoFunction());
        return functionMap;
    }
}
