// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

public class KsyunAdSdkConfig {
    int sdkEnvironment;
    boolean showCloseButton;
    int closeButtonDelay;
    boolean requestPermission;

    public void setSdkEnvironment(int sdkEnvironment) {
        this.sdkEnvironment = sdkEnvironment;
    }

    public void setShowCloseBtnOfRewardVideo(boolean show) {
        showCloseButton = show;
    }

    public void setCloseBtnComingTimeOfRewardVideo(int delay) {
        closeButtonDelay = delay;
    }

    public void setEnabeSdkRequestPermission(boolean enable) {
        requestPermission = enable;
    }
}
