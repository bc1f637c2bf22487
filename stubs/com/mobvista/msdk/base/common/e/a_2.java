/* Stand-in for the Mobvista SDK (not served): a task for its task runner; a() does the work, b() cancels it. */
package com.mobvista.msdk.base.common.e;

public interface a_2 {
    void a();

    void b();
}
