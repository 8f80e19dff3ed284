// Stand-in for the Mobvista ad SDK (com.mobvista.msdk, not to be had here): the record of an installed app.
package com.mobvista.msdk.base.entity;

public class k {
    private int type;
    private long time;
    private String packageName;

    public void a(int type) {
        this.type = type;
    }

    public void a(long time) {
        this.time = time;
    }

    public void a(String packageName) {
        this.packageName = packageName;
    }

    public String a() {
        return packageName;
    }

    public int b() {
        return type;
    }

    public long c() {
        return time;
    }
}
