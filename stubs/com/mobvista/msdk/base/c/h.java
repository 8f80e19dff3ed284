// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): its store.
package com.mobvista.msdk.base.c;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mobvista.msdk.base.entity.k;

public class h {
    private static final h INSTANCE = new h();
    final Map<String, k> installedApps = new ConcurrentHashMap<>();

    public static h a(Context context) {
        return INSTANCE;
    }
}
