/*
 * Runs every ad adapter once, in the order a game framework would, inside a Robolectric host, and
 * echoes all log output to stdout. The static helpers are shared with the test classes. host fills
 * the app's meta-data and SIM operator and returns a started Activity that RUtils also holds.
 * serveAssets answers plain-HTTP downloads from classpath assets through the proxy properties.
 * await and log let a caller wait on work that other threads finish, by watching the captured log.
 * The asset server has to be up before the first download and is stopped once the ipeak part is
 * done.
 */
package com.dorletor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;

import com.dorletor.ad.libadali.ALiAd;
import com.dorletor.ad.libadali.InitAd;
import com.dorletor.ad.libadipeak.IpeakAd;
import com.obsadex.receiver.PackageAddedReceiver;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zygame.ipk.ad.ADNativeData;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

/**
 * The host's part, run under Robolectric with `mvn -q test -Dtest=Example`: supplies the app's meta-data and a
 * SIM operator, serves the ad assets on 127.0.0.1, starts an Activity, runs every adapter as the game framework
 * does and sends one PACKAGE_ADDED broadcast. Everything logged goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // log() still reads the captured entries; this only adds a copy on stdout.
        ShadowLog.stream = System.out;
        // Started before any adapter, because the interstitial image and native icon downloads
        // need it; it is stopped right after the ipeak part.
        HttpServer assets = serveAssets();
        // A non-empty SIM operator is needed, since VideoTest shows an empty one makes Kingsoft
        // start nothing. KSC_DEBUG is the only Boolean value, so host stores it with putBoolean.
        Activity activity = host("46000", "ALI_APPID", "ali-app", "ALI_IKEY", "ali-insert", "ALI_V_ID", "ali-video",
                "KSC_APPID", "ksc-app", "KSC_VIDEOID", "ksc-video", "KSC_DEBUG", true,
                "YINYI_APPID", "yinyi-app", "YINYI_APPKEY", "yinyi-key", "KENG_CHANNEL", "test");
        new InitAd().onInit();

        ALiAd ali = new ALiAd(activity, listener("ALiAd"));
        ali.init();
        // This first show finds nothing ready, because NGASDK.loadAd posts its answer to the main
        // looper; idling delivers onReadyAd, so the second show can display.
        ali.show();
        ShadowLooper.idleMainLooper();
        ali.show();
        ShadowLooper.idleMainLooper();
        ali.destroy();

        com.dorletor.ad.libadali.SDKVideo aliVideo = new com.dorletor.ad.libadali.SDKVideo(activity, listener("Ali SDKVideo"));
        aliVideo.init();
        // AliTest shows the video load starts exactly 2000 ms after init, so two seconds of looper
        // time are run here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        aliVideo.show();
        aliVideo.destroy();

        com.dorletor.Libadkingsoft.SDKVideo kingsoft = new com.dorletor.Libadkingsoft.SDKVideo(activity, listener("Kingsoft SDKVideo"));
        kingsoft.init();
        kingsoft.resume();
        kingsoft.show();
        kingsoft.pause();
        kingsoft.destroy();

        com.dorletor.LibAdyinyi.SDKVideo yinyi = new com.dorletor.LibAdyinyi.SDKVideo(activity, listener("Yinyi SDKVideo"));
        yinyi.init();
        yinyi.show();
        yinyi.destroy();

        IpeakAd ipeak = new IpeakAd(activity, listener("IpeakAd"));
        ipeak.init();
        ipeak.initNativeAd();
        ipeak.loadNativeAd();
        // The substring "自售广告图片下载" matches both the success and the failure log of
        // SelfAdTaskHandler, so this stops waiting whichever way the download ends. It gives up
        // after about 5 s.
        await(() -> ipeak.isReadyNativeAd() && log().contains("自售广告图片下载"));
        // show returns false when no image was downloaded, so the dialog is tapped only when one
        // exists.
        if (ipeak.show()) {
            tap(ShadowDialog.getLatestDialog());
            // getNextStartedActivity removes the intent it returns, so the read after
            // clickNativeAd sees only that click's store page.
            Log.i("Example", "store page: " + shadowOf(activity).getNextStartedActivity().getDataString());
        }
        ADNativeData data = ipeak.getNativeData();
        Log.i("Example", "native ad: " + data.title + " | " + data.content + " | " + data.imagePath);
        ipeak.showNativeAd();
        ipeak.clickNativeAd();
        Log.i("Example", "store page: " + shadowOf(activity).getNextStartedActivity().getDataString());
        ipeak.closeNativeAd();
        ipeak.destroy();
        assets.stop(0);

        // The same SDK start that PackageAddedTest makes before each broadcast.
        com.mobvista.msdk.base.b.a_2.d().a(activity.getApplication(), "mv-app", "mv-key");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
                .setClass(activity, PackageAddedReceiver.class));
        // The receiver's work ends off the test thread, so this polls until a "Preloader" line is
        // logged.
        await(() -> log().contains("Preloader"));
    }

    /** Gives the app the meta-data (name, value pairs) and SIM operator, and hands RUtils a started Activity. */
    public static Activity host(String simOperator, Object... metaData) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Arguments come as name, value pairs, so an odd count throws on metaData[i + 1]. A value
        // that is neither Boolean nor String fails the cast at the putString branch.
        for (int i = 0; i < metaData.length; i += 2) {
            if (metaData[i + 1] instanceof Boolean) {
                bundle.putBoolean((String) metaData[i], (Boolean) metaData[i + 1]);
            } else {
                bundle.putString((String) metaData[i], (String) metaData[i + 1]);
            }
        }
        // Replaces the whole bundle, so keys from an earlier host call are gone; AliTest relies on
        // this when it calls host("46000") with no ALI_APPID.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
        // setup() takes the Activity through create, start and resume before it is handed out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each call replaces the Activity that RUtils holds, so the latest host wins.
        RUtils.setContext(activity);
        return activity;
    }

    /** Logs every callback of the named ad. */
    public static AdListener listener(final String name) {
        // Every callback logs "Example: <name> <event>", the exact text the tests search for with
        // log().
        return new AdListener() {
            public void onShow() {
                Log.i("Example", name + " onShow");
            }

            public void onClick() {
                Log.i("Example", name + " onClick");
            }

            public void onDismissed() {
                Log.i("Example", name + " onDismissed");
            }

            public void onError(String message) {
                Log.i("Example", name + " onError " + message);
            }

            public void onDataResuest() {
                Log.i("Example", name + " onDataResuest");
            }
        };
    }

    /** Serves src/test/resources/assets by file name on 127.0.0.1, and points HTTP's proxy at it. */
    public static HttpServer serveAssets() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the last path segment is used. For example, "/interstitial/interstitial.png" is
            // looked up as "/assets/interstitial.png".
            try (InputStream in = Example.class.getResourceAsStream("/assets" + path.substring(path.lastIndexOf('/')))) {
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                // A missing file gets 404 with no body. A length of -1 means no body is sent,
                // which also covers an empty file answered with 200.
                exchange.sendResponseHeaders(in == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // Only http URLs use these properties; any host they name is sent to this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** Runs the main looper until done holds, for 5 s at most, while other threads answer. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. The loop returns quietly on timeout, so callers
        // assert afterwards. Idling runs whatever background threads posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Everything logged so far, a "tag: message" line each. */
    public static String log() {
        // Holds every entry since the last ShadowLog.reset, which is why tests reset before
        // checking that something did not happen.
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.joining("\n"));
    }

    /** Taps the view that the dialog shows. */
    public static void tap(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
