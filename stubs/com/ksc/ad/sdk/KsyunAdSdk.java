// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class KsyunAdSdk {
    private static final String TAG = "KsyunAdSdk";
    private static final KsyunAdSdk INSTANCE = new KsyunAdSdk();
    private final Set<String> loadedSlots = new HashSet<>();
    private IKsyunAdListener adListener;
    private IKsyunRewardVideoAdListener rewardListener;

    public static KsyunAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, KsyunAdSdkConfig config, IKsyunAdInitResultListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailure(1001, "appId is empty");
            return;
        }
        Log.i(TAG, "init " + appId + " in environment " + config.sdkEnvironment);
        listener.onSuccess(Collections.singletonMap("sdkEnvironment", String.valueOf(config.sdkEnvironment)));
    }

    public void loadAd(String adSlotId, IKsyunAdLoadListener listener) {
        if (TextUtils.isEmpty(adSlotId)) {
            listener.onAdInfoFailed(1002, "adSlotId is empty");
            return;
        }
        loadedSlots.add(adSlotId);
        listener.onAdInfoSuccess();
        listener.onAdLoaded(adSlotId);
    }

    public boolean hasAd(String adSlotId) {
        return loadedSlots.contains(adSlotId);
    }

    /** Plays a loaded ad to its end and uses it up. */
    public void showAd(Activity activity, String adSlotId) {
        IKsyunAdListener ad = adListener;
        IKsyunRewardVideoAdListener reward = rewardListener;
        if (!loadedSlots.remove(adSlotId)) {
            if (ad != null) {
                ad.onShowFailed(adSlotId, 1003, "no ad loaded");
            }
            return;
        }
        if (ad != null) {
            ad.onShowSuccess(adSlotId);
            ad.onADComplete(adSlotId);
        }
        if (reward != null) {
            reward.onAdAwardSuccess(adSlotId);
        }
        if (ad != null) {
            ad.onADClose(adSlotId);
        }
    }

    public void setAdListener(IKsyunAdListener listener) {
        adListener = listener;
    }

    public void setRewardVideoAdListener(IKsyunRewardVideoAdListener listener) {
        rewardListener = listener;
    }

    public void removeAdListener() {
        adListener = null;
    }

    public void removeRewardVideoAdListener() {
        rewardListener = null;
    }

    public void removeAllListener() {
        removeAdListener();
        removeRewardVideoAdListener();
    }

    public void clearCache() {
        loadedSlots.clear();
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }
}
