// Stand-in for the host game framework's SDK initialiser base (zygame.ipk, not in this repository).
package zygame.ipk.ad;

public abstract class InitAd {
    public abstract void onInit();
}
