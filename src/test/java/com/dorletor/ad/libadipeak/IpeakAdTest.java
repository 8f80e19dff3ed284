/*
 * Tests the ipeak adapter's self-sold interstitial and its native ad against the local asset
 * server. It uses await for downloads that finish off the main thread. The first test makes the
 * first download fail by starting and then stopping a server, and then expects a download to
 * complete after a failed show. The native tests expect readiness only on the "test" channel and
 * only once the icon has downloaded.
 */
package com.dorletor.ad.libadipeak;

import static com.dorletor.example.Example.await;
import static com.dorletor.example.Example.host;
import static com.dorletor.example.Example.listener;
import static com.dorletor.example.Example.log;
import static com.dorletor.example.Example.serveAssets;
import static com.dorletor.example.Example.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import zygame.ipk.ad.ADNativeData;

@RunWith(RobolectricTestRunner.class)
public class IpeakAdTest {
    /**
     * Expected both for a tap on the interstitial and for a native-ad click.
     */
    private static final String STORE_PAGE = "market://details?id=com.dorletor.pitDadGame";

    @Test
    public void selfSoldShowsTheDownloadedImageOnlyOnceItIsThere() throws Exception {
        // The proxy properties are left pointing at a port nothing listens on, so the download
        // that init starts fails.
        serveAssets().stop(0);
        Activity activity = host("46000");
        IpeakAd ad = new IpeakAd(activity, listener("ipeak"));
        ad.init();
        assertTrue(log().contains("Example: ipeak onDataResuest"));
        await(() -> log().contains("自售广告图片下载失败"));

        // A new server sets the proxy port again, so later downloads succeed.
        HttpServer assets = serveAssets();
        assertFalse(ad.show());
        assertTrue(log().contains("Example: ipeak onError 自售广告没有获取到有效的广告"));
        await(() -> log().contains("自售广告图片下载完成"));
        assertTrue(ad.show());
        assertTrue(log().contains("Example: ipeak onShow"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        // show cleared the stored path, so a second show finds nothing until another download
        // completes.
        assertFalse(ad.show());
        assets.stop(0);
    }

    @Test
    public void nativeAdOnTheTestChannelDownloadsTheIcon() throws Exception {
        HttpServer assets = serveAssets();
        Activity activity = host("46000", "KENG_CHANNEL", "test");
        IpeakAd ad = new IpeakAd(activity, listener("ipeak"));
        ad.loadNativeAd();
        await(ad::isReadyNativeAd);
        assets.stop(0);
        ADNativeData data = ad.getNativeData();
        // The icon is expected in the cache directory as icon.png; 99 is the byte size of the
        // served asset.
        assertEquals(new File(activity.getCacheDir(), "icon.png").getPath(), data.imagePath);
        assertEquals(99, new File(data.imagePath).length());
        assertEquals("超级好玩的游戏", data.title);
        ad.clickNativeAd();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeAdIsNeverReadyOffTheTestChannelOrWithoutTheIcon() throws Exception {
        // poll waits up to the given number of milliseconds for work on the main looper, and idle
        // then runs it.
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        HttpServer assets = serveAssets();
        IpeakAd other = new IpeakAd(host("46000", "KENG_CHANNEL", "release"), listener("ipeak"));
        other.loadNativeAd();
        // On the "release" channel the ad must not become ready even with the server up; imagePath
        // stays "".
        main.poll(1000);
        main.idle();
        assertFalse(other.isReadyNativeAd());
        assertEquals("", other.getNativeData().imagePath);
        assets.stop(0);

        // The server is stopped, so the icon download fails and the ad must stay unready even
        // after a 5 s wait.
        IpeakAd failed = new IpeakAd(host("46000", "KENG_CHANNEL", "test"), listener("ipeak"));
        failed.loadNativeAd();
        main.poll(5000);
        main.idle();
        assertFalse(failed.isReadyNativeAd());
        assertEquals("", failed.getNativeData().imagePath);
    }
}
