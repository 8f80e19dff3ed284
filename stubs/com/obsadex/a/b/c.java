// Stand-in for the ad SDK's material preloader (com.obsadex.a.b, not in this repository): keeps what it is
// told and logs the request.
package com.obsadex.a.b;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class c {
    private String type;
    private int preload;

    public c(Context context) {
    }

    public void a(String type) {
        this.type = type;
    }

    public void a(int preload) {
        this.preload = preload;
    }

    public void a(List<String> packages, String extra) {
        Log.i("Preloader", "preload request: type " + type + ", preload " + preload + ", packages " + packages);
    }
}
