// Stand-in for the NGA ad SDK (cn.sirius.nga, not to be had here): answers from its input, shows nothing.
package cn.sirius.nga.properties;

public class NGAInsertController implements NGAdController {
    private final NGAInsertListener listener;
    private boolean cancelled;

    NGAInsertController(NGAInsertListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd() {
        if (!cancelled) {
            listener.onShowAd();
        }
    }

    public void cancelAd() {
        cancelled = true;
    }

    public void closeAd() {
        listener.onCloseAd();
    }
}
