// Stand-in for the NGA ad SDK (cn.sirius.nga, not to be had here): answers from its input, shows nothing.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties<NGAInsertListener> {
    public NGAInsertProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(appId, positionId);
    }

    @Override
    public NGAdController createController() {
        return new NGAInsertController(listener);
    }
}
