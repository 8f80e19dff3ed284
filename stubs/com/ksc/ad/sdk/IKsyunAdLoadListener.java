// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

public interface IKsyunAdLoadListener {
    void onAdInfoSuccess();

    void onAdInfoFailed(int code, String message);

    void onAdLoaded(String adSlotId);
}
