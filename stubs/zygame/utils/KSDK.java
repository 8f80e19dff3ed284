// Stand-in for the host game framework's logger (zygame.utils, not in this repository).
package zygame.utils;

import android.util.Log;

public class KSDK {
    public static void log(String message) {
        Log.i("KengSDK", message);
    }
}
