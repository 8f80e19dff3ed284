// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the installed-app records in its store, keyed by package.
package com.mobvista.msdk.base.c;

import com.mobvista.msdk.base.entity.k;

public class o {
    private final h store;

    private o(h store) {
        this.store = store;
    }

    public static o a(h store) {
        return new o(store);
    }

    public k a(String packageName) {
        return store.installedApps.get(packageName);
    }

    public void a(k app) {
        store.installedApps.put(app.a(), app);
    }
}
