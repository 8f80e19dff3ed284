// Stand-in for the Centrixlink video ad SDK (com.centrixlink.SDK, not to be had here): answers from its input, shows nothing.
package com.centrixlink.SDK;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Centrixlink {
    private static final Centrixlink INSTANCE = new Centrixlink();
    private final List<CentrixlinkVideoADListener> listeners = new ArrayList<>();
    private boolean playable;

    public static Centrixlink sharedInstance() {
        return INSTANCE;
    }

    public void startWithAppID(Activity activity, String appId, String appKey) {
        playable = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void addEventListeners(CentrixlinkVideoADListener listener) {
        listeners.add(listener);
    }

    public void removeEventListeners(CentrixlinkVideoADListener listener) {
        listeners.remove(listener);
    }

    /** The stand-in has no debug output to call back with. */
    public void setDebugCallBack(Object callBack) {
    }

    /** Plays the ad to its end for every listener. */
    public void playAD(Activity activity, AdConfig config) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("orientation", config.orientation);
        msg.put("extra1", config.extra1);
        for (CentrixlinkVideoADListener listener : new ArrayList<>(listeners)) {
            listener.centrixLinkVideoADWillShow(msg);
            listener.centrixLinkVideoADDidShow(msg);
            listener.centrixLinkVideoADClose(msg);
        }
    }
}
