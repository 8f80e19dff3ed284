// Stand-in for the Kingsoft (Ksyun) ad SDK (com.ksc.ad.sdk, not to be had here): answers from its input, shows nothing.
package com.ksc.ad.sdk;

import java.util.Map;

public interface IKsyunAdInitResultListener {
    void onSuccess(Map<String, String> result);

    void onFailure(int code, String message);
}
