// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

public class KsyunAdSdkConfig {
    int sdkEnvironment;

    public void setSdkEnvironment(int sdkEnvironment) {
        this.sdkEnvironment = sdkEnvironment;
    }

    // The stand-in plays no video and asks for no permission, so these options have no effect.
    public void setShowCloseBtnOfRewardVideo(boolean show) {
    }

    public void setCloseBtnComingTimeOfRewardVideo(int delay) {
    }

    public void setEnabeSdkRequestPermission(boolean enable) {
    }
}
