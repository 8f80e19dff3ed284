// Stand-in for the host game framework's video reward service (zygame.ipk, not in this repository):
// it keeps whether it was started and how many rewards were granted.
package zygame.ipk.service;

import zygame.utils.KSDK;

public class VideoAdService {
    public static boolean started;
    public static int rewards;

    public static void start() {
        started = true;
        KSDK.log("VideoAdService started");
    }

    public static void reward() {
        rewards++;
        KSDK.log("VideoAdService reward granted, " + rewards + " in all");
    }
}
