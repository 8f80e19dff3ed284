// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the settings kept per app id.
package com.mobvista.msdk.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final b INSTANCE = new b();
    static final Map<String, a_2> SETTINGS = new ConcurrentHashMap<>();

    public static b a() {
        return INSTANCE;
    }

    /** The settings stored for the app id, null when none are. */
    public static a_2 b(String appId) {
        return appId == null ? null : SETTINGS.get(appId);
    }

    /** The default settings. */
    public static a_2 b() {
        return new a_2();
    }
}
