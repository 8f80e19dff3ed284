/*
 * Tests the Ali adapters built on the NGA SDK. It checks how InitAd logs with and without an app
 * id. The interstitial is expected to show only after a load has answered on the main looper. The
 * rewarded video starts loading two seconds after init, rewards on close and then loads again.
 * Both ad types report the SDK's error when no position id is given. Each test builds its own
 * host; the VideoAdService statics are reset by hand.
 */
package com.dorletor.ad.libadali;

import static com.dorletor.example.Example.host;
import static com.dorletor.example.Example.listener;
import static com.dorletor.example.Example.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zygame.ipk.service.VideoAdService;

@RunWith(RobolectricTestRunner.class)
public class AliTest {

    @Test
    public void initStartsTheSdkWithTheAppIdOrLogsWhyNot() {
        host("46000", "ALI_APPID", "ali-app");
        new InitAd().onInit();
        assertTrue(log().contains("阿里广告初始化成功"));

        // host replaced the meta-data, so ALI_APPID is now absent and NGASDK.init fails with
        // "appId is empty".
        host("46000");
        new InitAd().onInit();
        assertTrue(log().contains("阿里广告初始化失败，失败原因：appId is empty"));
    }

    @Test
    public void interstitialShowsTheAdThatAnEarlierLoadReadied() {
        ALiAd ad = new ALiAd(host("46000", "ALI_APPID", "ali-app", "ALI_IKEY", "ali-insert"), listener("ali"));
        ad.init();
        // NGASDK.loadAd answers through a post to the main looper, so nothing is ready until it
        // idles.
        assertFalse(ad.show());
        ShadowLooper.idleMainLooper();
        assertTrue(log().contains("Example: ali onDataResuest"));
        assertTrue(ad.show());
        assertTrue(log().contains("Example: ali onShow"));

        ad.destroy();
        // A destroy before any close must not report onDismissed.
        assertFalse(log().contains("onDismissed"));
        ShadowLooper.idleMainLooper();
        // Calls the adapter's SDK listener directly, as a close from the SDK would; a later show
        // is then expected to succeed.
        ad.listener.onCloseAd();
        assertTrue(ad.show());
        ShadowLog.reset();
        ShadowLooper.idleMainLooper();
        ad.destroy();
        // With a fresh log, a destroy after this show is expected to report onDismissed.
        assertTrue(log().contains("Example: ali onDismissed"));
    }

    @Test
    public void interstitialWithoutPositionIdReportsTheSdkError() {
        ALiAd ad = new ALiAd(host("46000", "ALI_APPID", "ali-app"), listener("ali"));
        ad.init();
        assertFalse(ad.show());
        ShadowLooper.idleMainLooper();
        // NGASDK.loadAd reports code 4001 when positionId is empty, and the adapter passes the
        // message on to onError.
        assertTrue(log().contains("Example: ali onError appId or positionId is empty"));
        assertFalse(ad.show());
    }

    @Test
    public void videoRewardsOnCloseThenLoadsAgain() {
        VideoAdService.started = false;
        VideoAdService.rewards = 0;
        SDKVideo video = new SDKVideo(host("46000", "ALI_APPID", "ali-app", "ALI_V_ID", "ali-video"), listener("video"));
        video.init();
        // 1999 ms is not enough and one more millisecond is, so the first load waits exactly 2000
        // ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertFalse(VideoAdService.started);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(VideoAdService.started);

        assertTrue(video.show());
        assertEquals(1, VideoAdService.rewards);
        // NGAVideoController.showAd plays to the end and closes, giving one reward, after which
        // nothing is ready until the next load.
        assertFalse(video.show());
        assertTrue(log().matches("(?s).*video onShow.*reward granted.*video onDismissed.*"));
        ShadowLog.reset();
        // The reload is answered on the main looper, so idling yields onDataResuest.
        ShadowLooper.idleMainLooper();
        assertTrue(log().contains("Example: video onDataResuest"));
    }

    @Test
    public void videoWithoutPositionIdReportsTheSdkError() {
        SDKVideo video = new SDKVideo(host("46000", "ALI_APPID", "ali-app"), listener("video"));
        video.init();
        ShadowLooper.idleMainLooper();
        assertTrue(log().contains("Example: video onError appId or positionId is empty"));
        assertFalse(video.show());
    }
}
