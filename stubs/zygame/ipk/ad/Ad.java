// Stand-in for the host game framework's ad base class (zygame.ipk, not in this repository).
package zygame.ipk.ad;

import android.content.Context;

public abstract class Ad {
    protected Context mContext;
    protected AdListener mAdListener;

    public Ad(Context context) {
        this(context, null);
    }

    public Ad(Context context, AdListener adListener) {
        mContext = context;
        mAdListener = adListener;
    }

    public void init() {
        onInit();
    }

    protected abstract void onInit();

    public abstract boolean show();

    public abstract void destroy();
}
