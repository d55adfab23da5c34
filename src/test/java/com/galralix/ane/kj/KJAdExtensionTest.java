/*
 * Drives the KJ ad extension end to end through AneHost, calling its functions by name as
 * ActionScript would and checking the status codes it sends back, the views it adds and the
 * activities it starts. Every test begins from setUp's initKJ with one id per ad type, then
 * caches, shows and checks readiness, letting time pass with AneHost.idle so delayed ad callbacks
 * arrive before the asserts. Extension state is read through the static KJAdExtension.context, so
 * each test sees whatever the latest initKJ set.
 */
package com.galralix.ane.kj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.galralix.ane.AneHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KJAdExtensionTest {
    /**
     * Recreated by setUp before every test, so the events collected in one test never appear in
     * another.
     */
    private AneHost host;

    @Before
    public void setUp() throws Exception {
        host = new AneHost(new KJAdExtension());
        // The ids follow the order app, splash, banner, interstitial, reward video, full video,
        // and the asserts below expect these exact values back.
        host.call("initKJ", "app1", "splash1", "banner1", "inter1", "reward1", "full1");
    }

    @Test
    public void initSetsTheIdsAndNullLeavesATypeUnset() throws Exception {
        assertEquals("banner1", KJAdExtension.context.getBannerId());
        // The string "null", not a Java null, leaves each ad type without an id; only the app id
        // stays set.
        host.call("initKJ", "app1", "null", "null", "null", "null", "null");
        assertNull(KJAdExtension.context.getSplashId());
        // With no ids, none of these calls may start an activity, send an event or start a
        // full-video load, which the asserts check after time has passed.
        host.call("KJSplash");
        host.call("KJShowBanner", 720, 640, 100, 0, 0, 5);
        host.call("KJCacheInterstitial");
        host.call("KJCacheRewardVideo");
        host.call("KJCacheFullVideo");
        // Waiting well past the callback delays means an empty event list shows that nothing was
        // scheduled, not just that nothing has fired yet.
        AneHost.idle(5);
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        assertEquals(List.of(), host.events);
        assertEquals(false, KJAdExtension.context.isFullCaching);
    }

    @Test
    public void splashActivityShowsTheSplashAndFinishesWhenItIsDismissed() throws Exception {
        host.call("KJSplash");
        // The extension only asks for SplashActivity through an intent; Robolectric records that
        // intent instead of launching it, so the test builds the activity from it by hand.
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("splash1", started.getStringExtra("splashID"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        // One idle step is enough for the splash to appear; the dismiss comes only after the
        // further idle(5), when the splash has run out.
        AneHost.idle(1);
        assertEquals(List.of("onSplashPresent"), host.codes());
        AneHost.idle(5);
        assertEquals(List.of("onSplashPresent", "onSplashDismiss"), host.codes());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerSitsByGravityWithProportionalHeightUntilHidden() throws Exception {
        // The expected height 112 is 720 × 100 / 640 = 112.5 with the fraction dropped, the
        // proportional height the test name refers to.
        host.call("KJShowBanner", 720, 640, 100, 0, 0, 5);
        AneHost.idle(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) KJAdExtension.context.bannerView.getLayoutParams();
        assertEquals(720, params.width);
        assertEquals(112, params.height);
        // Gravity 5 is expected to pin the banner to the bottom edge and centre it horizontally.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(1, KJAdExtension.context.KJContainer.getChildCount());
        assertEquals(List.of("onBannerPresent"), host.codes());
        // Hiding takes the banner out of the container at once, with no idle step before the
        // check.
        host.call("KJHideBanner");
        assertEquals(0, KJAdExtension.context.KJContainer.getChildCount());
    }

    @Test
    public void interstitialIsReadyOnceCachedUntilShown() throws Exception {
        host.call("KJCacheInterstitial");
        // Caching is asynchronous: right after the call the ad is not ready, and one idle step
        // later it is.
        assertEquals("false", host.call("KJIsReadyInterstitial").toString());
        AneHost.idle(1);
        assertEquals("true", host.call("KJIsReadyInterstitial").toString());
        host.call("KJShowInterstitial");
        // Showing uses up the cached ad, so readiness drops back to false until the next cache.
        assertEquals("false", host.call("KJIsReadyInterstitial").toString());
        // Per the expected codes, button 0 of the shown dialog gives the click and button 1 the
        // dismiss.
        AneHost.tapDialog(0);
        AneHost.tapDialog(1);
        assertEquals(List.of("onInterstitialPresent", "onInterstitialClicked", "onInterstitialDismiss"), host.codes());
    }

    @Test
    public void rewardVideoCachesShowsCompletesAndCloses() throws Exception {
        host.call("KJCacheRewardVideo");
        AneHost.idle(1);
        assertEquals("true", host.call("KJIsReadyRewardVideo").toString());
        host.call("KJShowRewardVideo");
        assertEquals("false", host.call("KJIsReadyRewardVideo").toString());
        // Waiting past the video's length lets it complete and reward before button 1 closes it;
        // the TT test shows that an earlier close gives Skipped instead.
        AneHost.idle(5);
        AneHost.tapDialog(1);
        assertEquals(List.of("onRewardVideoReceive", "onRewardVideoCached", "onRewardVideoShow", "onRewardVideoComplete",
                "onRewardVideoRewarded", "onRewardVideoClosed"), host.codes());
    }

    @Test
    public void fullVideoCachesOnceShowsCompletesAndCloses() throws Exception {
        host.call("KJCacheFullVideo");
        // The second cache call while the first load is running must not start another load: only
        // one Receive and one Cached code are expected.
        host.call("KJCacheFullVideo");
        AneHost.idle(1);
        assertEquals("true", host.call("KJIsReadyFullVideo").toString());
        host.call("KJShowFullVideo");
        // The second show gives no second Show code, since the first show already used the ad.
        host.call("KJShowFullVideo");
        AneHost.idle(5);
        AneHost.tapDialog(1);
        // After the close the ad is spent, so it stays not ready until cached again.
        assertEquals("false", host.call("KJIsReadyFullVideo").toString());
        assertEquals(List.of("onFullVideoReceive", "onFullVideoCached", "onFullVideoShow", "onFullVideoComplete",
                "onFullVideoRewarded", "onFullVideoClosed"), host.codes());
    }
}
