// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

public interface IKsyunRewardVideoAdListener {
    void onAdAwardSuccess(String adSlotId);

    void onAdAwardFailed(String adSlotId, int code, String message);
}
