// Stand-in for the host game framework's download callback (zygame.ipk, not in this repository).
package zygame.ipk.general;

public interface LoadedCallBack {
    void onComplete(String path);

    void onError(String error);
}
