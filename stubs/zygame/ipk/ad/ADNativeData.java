// Stand-in for the host game framework's native ad data (zygame.ipk, not in this repository).
package zygame.ipk.ad;

public class ADNativeData {
    public String imagePath;
    public String title;
    public String content;
}
