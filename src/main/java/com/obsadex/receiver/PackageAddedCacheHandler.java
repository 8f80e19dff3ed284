/*
 * Reacts to a package-install broadcast by running a task through taskLoader and passing its
 * results to a main-thread Handler. The task reads the package name from the intent data. It then
 * asks com.mobvista.msdk.b.b for a setting object, falling back to its no-argument b() and posting
 * refreshWhat when none comes back. When that object's a() is 1, the task checks a stored record
 * for the package, creating one if absent, and posts preloadWhat with the name and a yes/no
 * decision. The handler then builds the preload request or runs the refresh; errors in either path
 * are caught.
 */
package com.obsadex.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.b.c;
import com.mobvista.msdk.base.c.h;
import com.mobvista.msdk.base.c.o;
import com.mobvista.msdk.base.entity.k;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到安装广播通知，预加载素材逻辑
 */
public final class PackageAddedCacheHandler {
    /**
     * Read by preloadTask.a(); assigned only at the end of the constructor.
     */
    private Intent broadcastIntent;
    /**
     * Bound to the main Looper, so handleMessage runs on the main thread whichever thread runs the
     * task.
     */
    private Handler mainHandler;
    private com.mobvista.msdk.base.common.e.b taskLoader;
    private com.mobvista.msdk.base.common.e.a_2 preloadTask;
    /**
     * Builds the main-thread handler and the task first, then stores the intent and hands the
     * task to taskLoader, so everything the task uses exists before it is handed
     * over.
     */
    public PackageAddedCacheHandler(Intent intent){
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case preloadWhat:
                            // arg1 carries the preload decision made by the task: 1 when the
                            // install falls in the preload window, otherwise 0.
                            if (msg.obj != null && msg.obj instanceof String) {
                                String pkg = msg.obj.toString();
                                if (!TextUtils.isEmpty(pkg)) {
                                    // The request is built with the same a_2.d().i() value used
                                    // elsewhere, then given "2", the arg1 decision, and a
                                    // one-element list holding the package name.
                                    com.obsadex.a.b.c preload = new com.obsadex.a.b.c(com.mobvista.msdk.base.b.a_2.d().i());
                                    preload.a("2");
                                    preload.a(msg.arg1);
                                    List<String> list = new ArrayList<String>();
                                    list.add(pkg);
                                    preload.a(list, "");
                                }
                            }
                            break;
                        case refreshWhat:
                            // The refresh is posted when the task found no setting object for the
                            // a_2.d().k() key.
                            new c().a(
                                    com.mobvista.msdk.base.b.a_2.d().i(),
                                    com.mobvista.msdk.base.b.a_2.d().k(),
                                    com.mobvista.msdk.base.b.a_2.d().l());
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    if (MobVistaConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // taskLoader and the task's lookups share the a_2.d().i() value.
        taskLoader = new com.mobvista.msdk.base.common.e.b(com.mobvista.msdk.base.b.a_2.d().i());
        preloadTask = new com.mobvista.msdk.base.common.e.a_2() {
            @Override
            public final void a() {
                String packageName = null;
                try {
                    // When the intent is null or carries another action, this check is skipped and
                    // packageName stays null; null is then passed to the record lookup and sent as
                    // obj, which the handler drops.
                    if (broadcastIntent != null && Intent.ACTION_PACKAGE_ADDED.equals(broadcastIntent.getAction())) {
                        Uri data = broadcastIntent.getData();
                        if (data != null) {
                            packageName = data.getSchemeSpecificPart();
                        }
                        if (TextUtils.isEmpty(packageName)) {
                            return;
                        }
                    }
                    com.mobvista.msdk.b.b.a();
                    com.mobvista.msdk.b.a_2 setting = com.mobvista.msdk.b.b.b(com.mobvista.msdk.base.b.a_2.d().k());
                    if (setting == null) {
                        com.mobvista.msdk.b.b.a();
                        setting = com.mobvista.msdk.b.b.b();
                        // If the fallback also returns null, setting.a() below throws, and the
                        // outer catch ends the task silently.
                        mainHandler.sendEmptyMessage(refreshWhat);
                    }
                    if (1 == setting.a()) {
                        boolean needPreload = false;
                        try {
                            k app = o.a(h.a(com.mobvista.msdk.base.b.a_2.d().i())).a(packageName);
                            long now = System.currentTimeMillis();
                            if (app != null) {
                                long timeOffset = now - app.c();
                                // Offsets are in milliseconds: 2 minutes is 120000 and 7 days is
                                // 604800000, which still fits in an int. A record 5 minutes old
                                // gives 300000 and preloads; a 1-minute-old record preloads only
                                // if b() is 2; one 8 days old never does.
                                if ((timeOffset > 2 * 60 * 1000 || app.b() == 2) && timeOffset <= 7 * 24 * 60 * 60 * 1000) {
                                    needPreload = true;
                                }
                            } else {
                                // No stored record: one is saved with the current time, and
                                // needPreload stays false, so the first sighting sends arg1 0.
                                app = new k();
                                app.a(3);
                                app.a(now);
                                app.a(packageName);
                                o.a(h.a(com.mobvista.msdk.base.b.a_2.d().i())).a(app);
                            }
                            // The message is sent whether or not preload is needed; if the lookup
                            // or save throws, no message is sent.
                            Message msg = new Message();
                            msg.what = preloadWhat;
                            msg.obj = packageName;
                            msg.arg1 = needPreload ? 1 : 0;
                            mainHandler.sendMessage(msg);
                        } catch (Exception e) {
                            if (MobVistaConstans.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable e) {
                    if (MobVistaConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }

            // Second callback of the task type; empty here.
            @Override
            public final void b() {

            }
        };
        // Set before the task is handed over, since a() reads broadcastIntent.
        broadcastIntent = intent;
        if (taskLoader != null) {
            taskLoader.b(preloadTask);
        }
    }
    // Message codes: refreshWhat refreshes through c, preloadWhat preloads for one package.
    private final int refreshWhat = 1;
    /**
     * Must differ from refreshWhat, since handleMessage tells the two messages apart by this value
     * alone.
     */
    private final int preloadWhat = 2;
}
