// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the settings refresh.
package com.mobvista.msdk.b;

import android.content.Context;
import android.text.TextUtils;

public class c {
    /** Stores fresh settings for the app id. */
    public void a(Context context, String appId, String appKey) {
        if (!TextUtils.isEmpty(appId)) {
            b.SETTINGS.put(appId, new a_2());
        }
    }
}
