// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): its debug switch.
package com.mobvista.msdk;

public class MobVistaConstans {
    public static boolean DEBUG = false;
}
