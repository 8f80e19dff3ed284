// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the settings of one app id.
package com.mobvista.msdk.b;

public class a_2 {
    private int preload = 1;

    /** The preload switch: 1 on, 0 off. */
    public int a() {
        return preload;
    }

    public void a(int preload) {
        this.preload = preload;
    }
}
