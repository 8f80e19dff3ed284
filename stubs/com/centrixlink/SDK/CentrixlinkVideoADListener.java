// Stand-in for the Centrixlink video ad SDK (com.centrixlink.SDK, not to be had here): answers from its input, shows nothing.
package com.centrixlink.SDK;

import java.util.Map;

public interface CentrixlinkVideoADListener {
    void centrixLinkVideoADWillShow(Map msg);

    void centrixLinkVideoADShowFail(Map msg);

    void centrixLinkVideoADDidShow(Map msg);

    void centrixLinkVideoADClose(Map msg);

    void centrixLinkVideoADAction(Map msg);

    void centrixLinkAdPlayability(boolean isPlayable);
}
