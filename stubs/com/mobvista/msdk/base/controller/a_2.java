/* Stand-in for the Mobvista SDK (not served): its context holder, the context, app id and app key the SDK runs with. */
package com.mobvista.msdk.base.controller;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;
    private String appId;
    private String appKey;

    public static a_2 d() {
        return INSTANCE;
    }

    /** What the SDK's init sets. */
    public void a(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The context given at init; in an app that never initialises the SDK, the running application. */
    public Context i() {
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String k() {
        return appId;
    }

    public String l() {
        return appKey;
    }
}
