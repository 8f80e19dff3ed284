// Stand-in for the host game framework's image downloader (zygame.ipk, not in this repository):
// downloads on a worker thread into the cache directory and answers on the main thread.
package zygame.ipk.general;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BitmapDataHandler {
    public static void loadImage(final String url, final LoadedCallBack callBack) {
        final File file = new File(RUtils.getContext().getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException(url + ": HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                main.post(() -> callBack.onComplete(file.getPath()));
            } catch (IOException e) {
                main.post(() -> callBack.onError(e.toString()));
            }
        }).start();
    }
}
