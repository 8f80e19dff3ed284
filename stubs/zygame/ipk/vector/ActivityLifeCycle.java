// Stand-in for the host game framework's Activity lifecycle hook (zygame.ipk, not in this repository).
package zygame.ipk.vector;

import android.content.Intent;

public interface ActivityLifeCycle {
    void resume();

    void pause();

    void tickling(Object... objects);

    void activityResult(int requestCode, int resultCode, Intent intent);
}
