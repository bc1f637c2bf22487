// Stand-in for the Mobvista SDK (not served here): the SDK: init with the app's id and key,
// and the consent status; ads are served after init.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    private boolean initialized;
    private int consentStatus;

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        initialized = standin.AdPlay.fills(configuration.get("appId")) && standin.AdPlay.fills(configuration.get("appKey"));
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
