/*
 * Tests the TT ad extension through AneHost against the Pangle stubs, whose ads are placeholders
 * that load, render and time out on the main looper. Each test first calls init, which runs initTT
 * with fixed app values and one id per ad type, then drives caching, showing and readiness by
 * function name and checks the codes sent back. Skip and Dislike buttons are reached by child
 * index inside the placeholder layouts and clicked directly. The stub's no-fill switch is static
 * and so shared across tests, which is why tearDown always turns it off.
 */
package com.galralix.ane.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galralix.ane.AneHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTAdExtensionTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own host and event list;
     * TTAdExtension.context stays static, hence every test calls init first.
     */
    private final AneHost host = new AneHost(new TTAdExtension());

    private void init(String bannerId) throws Exception {
        // Only the banner id varies between tests; the empty id passed in one test is what makes
        // its banner load fail.
        host.call("initTT", "Game", "5001", "splash1", bannerId, "inter1", "reward1", "full1", false);
    }

    @After
    public void tearDown() {
        // noFill is a static of the stub TTAdNative, so without this reset every later express
        // load in the run would answer an empty list.
        TTAdNative.setNoFillForTest(false);
    }

    @Test
    public void initSetsTheIdsAndCacheWithoutAnIdDoesNothing() throws Exception {
        init("banner1");
        assertEquals("inter1", TTAdExtension.context.getInterstitialId());
        // Java nulls here, unlike the KJ test's "null" strings, leave the ids unset; the three
        // cache calls must then neither load nor report anything.
        host.call("initTT", "Game", "5001", null, null, null, null, null, false);
        host.call("TTCacheInterstitial");
        host.call("TTCacheFullScreenVideo");
        host.call("TTCacheRewardVideo");
        AneHost.idle(5);
        assertEquals(List.of(), host.events);
        // With no reward id nothing was cached, so readiness stays false even after the wait.
        assertEquals("false", host.call("TTIsReadyRewardVideo").toString());
    }

    @Test
    public void splashActivityShowsTheSplashAndFinishesOnSkip() throws Exception {
        init("banner1");
        host.call("TTSplash");
        // Robolectric records the started intent instead of launching it, so the splash activity
        // is built from that intent by hand.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(host.activity).getNextStartedActivity()).setup().get();
        AneHost.idle(1);
        // Two levels into the content view sits the frame that TTSplashAd.getSplashView builds;
        // its child 1 is taken as the Skip button and clicked next.
        ViewGroup splashView = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) splashView.getChildAt(0)).getChildAt(1).performClick();
        // Skip must give the dismiss at once, with no idle step after the click, and close the
        // activity.
        assertEquals(List.of("onSplashPresent", "onSplashDismiss"), host.codes());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerWithAZeroRatioWrapsItsHeightSitsBottomRightAndGoesOnDislike() throws Exception {
        init("banner1");
        // A 0 as the second size argument leaves the height as WRAP_CONTENT, and gravity 6 is
        // expected to put the banner at the bottom right.
        host.call("TTShowBanner", 720, 0, 100, null, null, 6);
        AneHost.idle(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) TTAdExtension.context.bannerView.getLayoutParams();
        assertEquals(720, params.width);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // After one idle step the render has finished and only the receive code has been sent.
        assertEquals(List.of("onBannerReceive"), host.codes());
        ((ViewGroup) TTAdExtension.context.bannerView).getChildAt(1).performClick();
        // The click above presses the framed banner's Dislike button; the extension must then drop
        // the view from the container and clear its ad reference.
        assertEquals(0, TTAdExtension.context.TTContainer.getChildCount());
        assertNull(TTAdExtension.context.bannerTTAd);
    }

    @Test
    public void bannerLoadErrorAndEmptyAdListAreReported() throws Exception {
        // An empty banner id makes the load fail at once, giving the first expected event with its
        // error text and code.
        init("");
        host.call("TTShowBanner", 720, 640, 100, null, null, 5);
        init("banner1");
        // With no fill the express load answers an empty list, which the extension reports as a
        // failed receive with a message of its own.
        TTAdNative.setNoFillForTest(true);
        host.call("TTShowBanner", 720, 640, 100, null, null, 5);
        AneHost.idle(1);
        // Here the full event strings are compared, messages included, not just the codes.
        assertEquals(List.of("onBannerFailedReceive ad id is empty_40001", "onBannerFailedReceive 返回横幅广告为空"), host.events);
    }

    @Test
    public void interstitialIsReadyOnceRenderedUntilShown() throws Exception {
        init("banner1");
        host.call("TTCacheInterstitial");
        // The stub renders express ads on the looper, so readiness needs this idle step.
        AneHost.idle(1);
        assertEquals("true", host.call("TTIsReadyInterstitial").toString());
        host.call("TTShowInterstitial");
        // Showing uses up the rendered ad, so readiness drops back to false.
        assertEquals("false", host.call("TTIsReadyInterstitial").toString());
        // Per the expected codes, button 0 of the dialog gives the click and button 1 the dismiss.
        AneHost.tapDialog(0);
        AneHost.tapDialog(1);
        assertEquals(List.of("onInterstitialPresent", "onInterstitialClicked", "onInterstitialDismiss"), host.codes());
    }

    @Test
    public void fullScreenVideoShowsOnceCompletesAndCloses() throws Exception {
        init("banner1");
        host.call("TTCacheFullScreenVideo");
        AneHost.idle(1);
        assertEquals("true", host.call("TTIsReadyFullScreenVideo").toString());
        host.call("TTShowFullScreenVideo");
        // Clearing the latest dialog first lets the assert below prove that the second show opens
        // no dialog at all.
        ShadowDialog.reset();
        host.call("TTShowFullScreenVideo");
        assertNull(ShadowDialog.getLatestDialog());
        AneHost.idle(5);
        // No close code is expected because nothing closes the video; finishing gives both
        // Complete and Rewarded.
        assertEquals(List.of("onFullVideoReceive", "onFullVideoCached", "onFullVideoShow", "onFullVideoComplete", "onFullVideoRewarded"), host.codes());
        // The shown ad is spent, so readiness is false until the next cache.
        assertEquals("false", host.call("TTIsReadyFullScreenVideo").toString());
    }

    @Test
    public void rewardVideoClosedBeforeItCompletesIsSkipped() throws Exception {
        init("banner1");
        host.call("TTCacheRewardVideo");
        AneHost.idle(1);
        assertEquals("true", host.call("TTIsReadyRewardVideo").toString());
        host.call("TTShowRewardVideo");
        // Closing with button 1 before any idle step, while the video still runs, gives Skipped
        // instead of Complete and no reward.
        AneHost.tapDialog(1);
        // The later wait checks that no completion or reward arrives after the skip.
        AneHost.idle(5);
        assertEquals(List.of("onRewardVideoReceive", "onRewardVideoCached", "onRewardVideoShow", "onRewardVideoSkipped", "onRewardVideoClosed"), host.codes());
        assertEquals("false", host.call("TTIsReadyRewardVideo").toString());
    }
}
