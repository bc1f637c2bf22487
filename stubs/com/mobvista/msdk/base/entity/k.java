/* Stand-in for the Mobvista SDK (not served): its record of a package, with a state and the time it was seen. */
package com.mobvista.msdk.base.entity;

public final class k {
    private String packageName;
    private int state;
    private long time;

    public void a(String packageName) {
        this.packageName = packageName;
    }

    public void a(int state) {
        this.state = state;
    }

    public void a(long time) {
        this.time = time;
    }

    public String a() {
        return packageName;
    }

    public int b() {
        return state;
    }

    public long c() {
        return time;
    }
}
