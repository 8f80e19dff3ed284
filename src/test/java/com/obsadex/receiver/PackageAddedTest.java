/*
 * Tests what an install broadcast leads to: the package is recorded and a "preload request" line
 * is logged. The preload flag in that line depends on how long ago the package was recorded and on
 * what it was set to. Each test starts the SDK with app id "mv-app", and install then waits for
 * the SDK's background task and the main looper, so the log and the stored entries can be checked
 * afterwards.
 */
package com.obsadex.receiver;

import static com.dorletor.example.Example.host;
import static com.dorletor.example.Example.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mobvista.msdk.b.b;
import com.mobvista.msdk.base.c.h;
import com.mobvista.msdk.base.c.o;
import com.mobvista.msdk.base.common.e.a_2;
import com.mobvista.msdk.base.entity.k;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PackageAddedTest {
    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60 * 1000;
    private Activity activity;
    private o apps;

    @Before
    public void startSdk() {
        activity = host("46000");
        com.mobvista.msdk.base.b.a_2.d().a(activity.getApplication(), "mv-app", "mv-key");
        new com.mobvista.msdk.b.c().a(activity, "mv-app", "mv-key");
        apps = o.a(h.a(activity));
    }

    /** Sends the broadcast, waits for the SDK's task loader to finish its task and runs what that handed the main thread. */
    private void install(String packageName) throws InterruptedException {
        // The explicit class makes the broadcast reach only PackageAddedReceiver.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName))
                .setClass(activity, PackageAddedReceiver.class));
        // Delivers the broadcast, whose handling starts on the main looper.
        ShadowLooper.idleMainLooper();
        final CountDownLatch done = new CountDownLatch(1);
        new com.mobvista.msdk.base.common.e.b(activity).b(new a_2() {
            public void a() {
                done.countDown();
            }

            public void b() {
            }
        });
        // A 5 s timeout fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    /**
     * age is in milliseconds; for example 10 * MINUTE is 600000, so the value passed is the
     * current time minus ten minutes.
     */
    private void installedAgo(String packageName, long age) throws InterruptedException {
        apps.a(packageName).a(System.currentTimeMillis() - age);
        install(packageName);
    }

    @Test
    public void broadcastRecordsTheAppThenRequestsAPreloadInItsWindow() throws Exception {
        install("com.example.game");
        k app = apps.a("com.example.game");
        // A fresh install is expected to record 3 and a time less than a minute old, and to log
        // preload 0.
        assertEquals(3, app.b());
        assertTrue(System.currentTimeMillis() - app.c() < MINUTE);
        assertTrue(log().contains("preload request: type 2, preload 0, packages [com.example.game]"));

        installedAgo("com.example.game", 10 * MINUTE);
        // The same package dated ten minutes back now gets preload 1.
        assertTrue(log().contains("preload request: type 2, preload 1, packages [com.example.game]"));
    }

    @Test
    public void preloadWindowIsOverTwoMinutesOrTypeTwoAndAtMostSevenDays() throws Exception {
        install("com.example.a");
        installedAgo("com.example.a", MINUTE);
        // One minute old is not enough for preload 1 while the stored value is 3.
        assertFalse(log().contains("preload 1"));
        apps.a("com.example.a").a(2);
        // After the value is set to 2, the same one-minute age does give preload 1.
        installedAgo("com.example.a", MINUTE);
        assertTrue(log().contains("preload 1, packages [com.example.a]"));

        install("com.example.b");
        // 8 * 24 * 60 minutes is eight days, too old for preload 1.
        installedAgo("com.example.b", 8 * 24 * 60 * MINUTE);
        assertFalse(log().contains("preload 1, packages [com.example.b]"));
    }

    @Test
    public void withoutStoredSettingsTheDefaultsServeAndARefreshStoresThem() throws Exception {
        com.mobvista.msdk.base.b.a_2.d().a(activity.getApplication(), "mv-new", "mv-key");
        // Nothing is stored for the new app id until an install runs; after it, settings exist and
        // the request still goes out.
        assertNull(b.b("mv-new"));
        install("com.example.c");
        assertNotNull(b.b("mv-new"));
        assertTrue(log().contains("packages [com.example.c]"));
    }

    @Test
    public void emptyPackageOrPreloadSwitchedOffEndsWithNothing() throws Exception {
        // An empty package name leaves no entry, which is checked below.
        install("");
        // With this setting at 0, the next install records nothing and no "Preloader" line
        // appears.
        b.b("mv-app").a(0);
        install("com.example.d");
        assertNull(apps.a(""));
        assertNull(apps.a("com.example.d"));
        assertFalse(log().contains("Preloader"));
    }
}
