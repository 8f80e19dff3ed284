// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): a task for its task loader.
package com.mobvista.msdk.base.common.e;

public abstract class a_2 {
    /** The task's work. */
    public abstract void a();

    /** Called when the task is cancelled. */
    public abstract void b();
}
