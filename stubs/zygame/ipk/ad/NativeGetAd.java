// Stand-in for the host game framework's native ad interface (zygame.ipk, not in this repository).
package zygame.ipk.ad;

public interface NativeGetAd {
    Boolean isReadyNativeAd();

    ADNativeData getNativeData();

    void initNativeAd();

    void loadNativeAd();

    void showNativeAd();

    void clickNativeAd();

    void closeNativeAd();
}
