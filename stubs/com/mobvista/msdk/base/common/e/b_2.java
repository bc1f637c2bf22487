/* Stand-in for the Mobvista SDK (not served): its task runner, running each task on one worker thread. */
package com.mobvista.msdk.base.common.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "mobvista-worker");
        thread.setDaemon(true);
        return thread;
    });

    public b_2(Context context) {
    }

    public void b(final a_2 task) {
        WORKER.execute(task::a);
    }
}
