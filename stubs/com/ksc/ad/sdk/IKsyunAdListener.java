// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

public interface IKsyunAdListener {
    void onShowSuccess(String adSlotId);

    void onShowFailed(String adSlotId, int code, String message);

    void onADComplete(String adSlotId);

    void onADClose(String adSlotId);

    void onADClick(String adSlotId);
}
