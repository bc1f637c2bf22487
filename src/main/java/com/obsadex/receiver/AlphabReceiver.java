/*
 * Passes each received broadcast intent to PackageAddedHandler, which does its work through a
 * registered listener and a main-thread Handler. Any error is swallowed and printed only in debug
 * mode.
 */
package com.obsadex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mobvista.msdk.MobVistaConstans;

public class AlphabReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // Building the handler is the whole action; the instance is not kept.
            new PackageAddedHandler(intent);
        } catch (Throwable e) {
            if (MobVistaConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
