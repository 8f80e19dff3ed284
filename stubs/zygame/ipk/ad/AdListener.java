// Stand-in for the host game framework's ad callbacks (zygame.ipk, not in this repository).
package zygame.ipk.ad;

public interface AdListener {
    void onShow();

    void onClick();

    void onDismissed();

    void onError(String message);

    void onDataResuest();
}
