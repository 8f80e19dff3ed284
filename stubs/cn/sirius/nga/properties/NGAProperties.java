// Stand-in for the NGA ad SDK (cn.sirius.nga, not to be had here): answers from its input, shows nothing.
package cn.sirius.nga.properties;

public abstract class NGAProperties<L extends NGAdListener> {
    public final String appId;
    public final String positionId;
    public L listener;

    protected NGAProperties(String appId, String positionId) {
        this.appId = appId;
        this.positionId = positionId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public abstract NGAdController createController();
}
