/* Stand-in for the Mobvista SDK (not served): an app's setting, as the settings server gives it. */
package com.mobvista.msdk.b;

import org.json.JSONObject;

public final class a_2 {
    private final JSONObject json;

    a_2(JSONObject json) {
        this.json = json;
    }

    /** Install reporting: 1 on (also when the server names nothing), 0 off. */
    public int o() {
        return json.optInt("install_report", 1);
    }
}
