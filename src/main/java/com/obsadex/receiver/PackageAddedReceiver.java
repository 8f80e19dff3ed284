/*
 * Hands each PACKAGE_ADDED broadcast's intent to a new PackageAddedCacheHandler and returns.
 */
package com.obsadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到安装广播，交给 PackageAddedCacheHandler 预加载素材
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new PackageAddedCacheHandler(intent);
    }
}
