// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): its task loader, which runs the
// tasks one after another on a worker thread.
package com.mobvista.msdk.base.common.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-loader");
        thread.setDaemon(true);
        return thread;
    });
    public b(Context context) {
    }

    public void b(final a_2 task) {
        WORKER.execute(task::a);
    }
}
