// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the SDK's context, set by the host.
package com.mobvista.msdk.base.b;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;
    private String appId;
    private String appKey;

    public static a_2 d() {
        return INSTANCE;
    }

    /** The host starts the SDK with its context, app id and app key. */
    public void a(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public Context i() {
        return context;
    }

    public String k() {
        return appId;
    }

    public String l() {
        return appKey;
    }
}
