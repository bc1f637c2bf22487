// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: its log: e errors, d debug.
package com.adcolony.sdk;

import android.util.Log;

public class o {
    public static final o e = new o(Log.ERROR);
    public static final o d = new o(Log.DEBUG);
    private final int priority;

    private o(int priority) {
        this.priority = priority;
    }

    public static class a_2 {
        private final StringBuilder text = new StringBuilder();

        public a_2 a(String part) {
            text.append(part);
            return this;
        }

        public void a(o level) {
            Log.println(level.priority, "AdColony", text.toString());
        }
    }
}
