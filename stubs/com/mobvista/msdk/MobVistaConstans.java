/* Stand-in for the Mobvista SDK (not served): its constants, only those the code reads. */
package com.mobvista.msdk;

public final class MobVistaConstans {
    /** Whether the SDK prints the traces of the failures it swallows. */
    public static boolean DEBUG = false;
}
