// Stand-in for the NGA ad SDK (cn.sirius.nga, not to be had here): answers from its input, shows nothing.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAdListener;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        Object appId = config.get("appId");
        if (appId == null || appId.toString().isEmpty()) {
            callback.fail(new IllegalArgumentException("appId is empty"));
        } else {
            callback.success();
        }
    }

    /** Answers after it returns, on the main looper, as a request over the network would. */
    public void loadAd(final NGAProperties<?> properties) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NGAdListener listener = properties.listener;
            listener.onRequestAd();
            if (TextUtils.isEmpty(properties.appId) || TextUtils.isEmpty(properties.positionId)) {
                listener.onErrorAd(4001, "appId or positionId is empty");
            } else {
                listener.onReadyAd(properties.createController());
            }
        });
    }
}
