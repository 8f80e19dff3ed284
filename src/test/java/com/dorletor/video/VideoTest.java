/*
 * Tests the Kingsoft and Yinyi video adapters. It checks what each passes to its SDK at init and
 * how rewards are counted in VideoAdService. It also checks that after destroy no callback reaches
 * the listener. The @Before hook clears the static started flag and the reward count that the
 * tests assert on.
 */
package com.dorletor.video;

import static com.dorletor.example.Example.host;
import static com.dorletor.example.Example.listener;
import static com.dorletor.example.Example.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.centrixlink.SDK.AdConfig;
import com.centrixlink.SDK.Centrixlink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import zygame.ipk.service.VideoAdService;

/** The Kingsoft and Yinyi video adapters. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * KSC_DEBUG is a Boolean, so host stores it with putBoolean; the String "yes" in the next test
     * yields environment 2 instead of 3.
     */
    private static final Object[] KINGSOFT = {"KSC_APPID", "ksc-app", "KSC_VIDEOID", "ksc-video", "KSC_DEBUG", true};

    @Before
    public void resetService() {
        VideoAdService.started = false;
        VideoAdService.rewards = 0;
    }

    @Test
    public void kingsoftLoadsShowsRewardsAndStopsOnDestroy() {
        com.dorletor.Libadkingsoft.SDKVideo ad = new com.dorletor.Libadkingsoft.SDKVideo(host("46000", KINGSOFT), listener("ksc"));
        ad.init();
        assertTrue(log().contains("KsyunAdSdk: init ksc-app in environment 3"));
        assertTrue(VideoAdService.started);
        ad.resume();
        ad.pause();
        // resume and pause are expected to reach the SDK in that order.
        assertTrue(log().matches("(?s).*KsyunAdSdk: onResume.*KsyunAdSdk: onPause.*"));

        assertTrue(ad.show());
        assertEquals(1, VideoAdService.rewards);
        assertTrue(log().matches("(?s).*ksc onShow.*reward granted.*ksc onDismissed.*"));
        // Right after a show the next one returns false, and the one after succeeds again, so the
        // reward count reaches 2.
        assertFalse(ad.show());
        assertTrue(ad.show());
        assertEquals(2, VideoAdService.rewards);

        ad.destroy();
        ShadowLog.reset();
        assertFalse(ad.show());
        ad.show();
        // After destroy neither show gives a reward or any listener callback.
        assertEquals(2, VideoAdService.rewards);
        assertFalse(log().contains("Example"));
    }

    @Test
    public void kingsoftRunsInProductionUnlessDebugIsTrue() {
        new com.dorletor.Libadkingsoft.SDKVideo(host("46000", "KSC_APPID", "ksc-app", "KSC_DEBUG", "yes"), listener("ksc")).init();
        assertTrue(log().contains("KsyunAdSdk: init ksc-app in environment 2"));
    }

    @Test
    public void kingsoftStartsNothingWithoutACarrier() {
        // An empty SIM operator means no carrier: only the message is logged, the SDK is never
        // initialised and the service never starts.
        new com.dorletor.Libadkingsoft.SDKVideo(host("", KINGSOFT), listener("ksc")).init();
        assertTrue(log().contains("无手机运营商，金山广告无法展示"));
        assertFalse(log().contains("KsyunAdSdk"));
        assertFalse(VideoAdService.started);
    }

    @Test
    public void yinyiPlaysRewardsAndStopsOnDestroy() {
        com.dorletor.LibAdyinyi.SDKVideo ad = new com.dorletor.LibAdyinyi.SDKVideo(
                host("46000", "YINYI_APPID", "yinyi-app", "YINYI_APPKEY", "yinyi-key"), listener("yinyi"));
        ad.init();
        assertTrue(VideoAdService.started);
        assertTrue(ad.show());
        // Centrixlink.playAD passes the AdConfig's orientation and extra1 to each listener in the
        // message map; they are logged and expected here.
        assertTrue(log().contains("orientation=portrait") && log().contains("extra1=KengSDK"));
        assertTrue(log().matches("(?s).*reward granted.*yinyi onShow.*yinyi onDismissed.*"));

        ad.destroy();
        ShadowLog.reset();
        // After destroy, playing straight through the SDK must reach no adapter callback; the
        // stand-alone AdConfig carries no orientation.
        Centrixlink.sharedInstance().playAD(null, new AdConfig());
        assertFalse(log().contains("Example"));
    }

    @Test
    @Config(qualifiers = "land")
    public void yinyiPlaysLandscapeOnALandscapeScreen() {
        com.dorletor.LibAdyinyi.SDKVideo ad = new com.dorletor.LibAdyinyi.SDKVideo(
                host("46000", "YINYI_APPID", "yinyi-app", "YINYI_APPKEY", "yinyi-key"), listener("yinyi"));
        ad.init();
        assertTrue(ad.show());
        ad.destroy();
        assertTrue(log().contains("orientation=landscape"));
    }

    @Test
    public void yinyiWithoutAppKeyHasNothingToPlay() {
        // Without YINYI_APPKEY, startWithAppID leaves isAdPlayable false, so show has nothing to
        // play.
        com.dorletor.LibAdyinyi.SDKVideo ad = new com.dorletor.LibAdyinyi.SDKVideo(
                host("46000", "YINYI_APPID", "yinyi-app"), listener("yinyi"));
        ad.init();
        assertFalse(ad.show());
        ad.destroy();
    }
}
