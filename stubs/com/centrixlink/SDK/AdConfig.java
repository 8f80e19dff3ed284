// Stand-in for the Centrixlink video ad SDK (com.centrixlink.SDK, not to be had here): answers from its input, shows nothing.
package com.centrixlink.SDK;

public class AdConfig {
    String orientation;
    String extra1;

    public void setCentrixlinkOrientations(String orientation) {
        this.orientation = orientation;
    }

    /** The stand-in plays no video, so this has no effect. */
    public void setCentrixlinkIECAutoClose(boolean autoClose) {
    }

    public void setOptionKeyExtra1(String extra1) {
        this.extra1 = extra1;
    }
}
