// Stand-in for the host game framework's video ad base class (zygame.ipk, not in this repository).
package zygame.ipk.ad;

import android.content.Context;

public abstract class VideoAd extends Ad {
    public VideoAd(Context context) {
        super(context);
    }

    public VideoAd(Context context, AdListener adListener) {
        super(context, adListener);
    }
}
