// Stand-in for MobSDK's internal logger com.mob.guard.d (outside service, not served): logs nothing.
package com.mob.guard;

public class d {
    private static final d INSTANCE = new d();

    public static d b() {
        return INSTANCE;
    }

    public void d(Throwable t) {
    }
}
