// Stand-in for the NGA ad SDK (cn.sirius.nga, not to be had here): answers from its input, shows nothing.
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
