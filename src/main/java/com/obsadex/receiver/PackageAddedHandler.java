/*
 * Reacts to a package-added broadcast. It registers a listener with a registry object, and that
 * listener's a() callback finds the added package's name and checks a configuration value. When
 * that value allows it, a() either looks up or stores a record for the package, then posts a
 * report message. A main-looper Handler receives two kinds of messages. Code 1 starts a
 * configuration load, and code 2 sends the package name with a flag through ReportSender. Every
 * error in both the callback and the Handler is caught and printed only in debug mode.
 */
package com.obsadex.receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.b.c_2;
import com.mobvista.msdk.base.b.i;
import com.mobvista.msdk.base.b.p;
import com.mobvista.msdk.base.entity.k;
import com.obsadex.report.ReportSender;

import java.util.ArrayList;
import java.util.List;

public final class PackageAddedHandler {
    private Handler handler;
    private final int MSG_LOAD_CONFIG = 1;
    private final int MSG_REPORT_PACKAGE = 2;
    private com.mobvista.msdk.base.common.e.b_2 registry;
    private com.mobvista.msdk.base.common.e.a_2 listener;
    private Intent intent;

    public PackageAddedHandler(Intent intent) {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case MSG_LOAD_CONFIG:
                            // Reached only when the listener found no stored configuration for its
                            // key.
                            new c_2().a(com.mobvista.msdk.base.controller.a_2.d().i(), com.mobvista.msdk.base.controller.a_2.d().k(), com.mobvista.msdk.base.controller.a_2.d().l());
                            break;
                        case MSG_REPORT_PACKAGE:
                            // Only a non-empty String package name produces a report; arg1 carries
                            // the 0 or 1 flag computed by the listener.
                            if (msg.obj != null && msg.obj instanceof String) {
                                String pkName = msg.obj.toString();
                                if (!TextUtils.isEmpty(pkName)) {
                                    ReportSender reportSender = new ReportSender(com.mobvista.msdk.base.controller.a_2.d().i());
                                    reportSender.setKey("2");
                                    reportSender.setFlag(msg.arg1);
                                    List<String> list = new ArrayList();
                                    list.add(pkName);
                                    reportSender.send(list, "");
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    if (MobVistaConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        };
        registry = new com.mobvista.msdk.base.common.e.b_2(com.mobvista.msdk.base.controller.a_2.d().i());
        listener = new com.mobvista.msdk.base.common.e.a_2() {
            @Override
            public final void a() {
                try {
                    String pkName = null;
                    // For ACTION_PACKAGE_ADDED the name is the scheme-specific part of the data
                    // URI, so "package:com.example.app" gives "com.example.app". An empty name
                    // ends processing here, while any other action leaves pkName null and
                    // processing continues.
                    if (intent != null && Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                        Uri uri = intent.getData();
                        pkName = uri != null ? uri.getSchemeSpecificPart() : null;
                        if (TextUtils.isEmpty(pkName)) {
                            return;
                        }
                    }
                    com.mobvista.msdk.b.b_2.a();
                    com.mobvista.msdk.b.a_2 config = com.mobvista.msdk.b.b_2.b(com.mobvista.msdk.base.controller.a_2.d().k());
                    // When the keyed lookup returns null, the no-argument lookup supplies the
                    // config checked below, and the main thread is asked to load a new one.
                    if (config == null) {
                        com.mobvista.msdk.b.b_2.a();
                        config = com.mobvista.msdk.b.b_2.b();
                        handler.sendEmptyMessage(MSG_LOAD_CONFIG);
                    }
                    // Package tracking continues only when the config's o() value equals 1.
                    if (1 == config.o()) {
                        try {
                            k record = p.a(i.a(com.mobvista.msdk.base.controller.a_2.d().i())).a(pkName);
                            long currentTime = System.currentTimeMillis();
                            // The flag stays 0 for a first sighting. For a known package, an age
                            // of 300000 ms (five minutes) sets it to 1. An age of 60000 ms sets it
                            // only if b() is 2. Any age above 604800000 ms (seven days) leaves it
                            // at 0.
                            int arg1 = 0;
                            if (record != null) {
                                // Flag a known package older than two minutes (or in state 2) but not older than seven days
                                long age = currentTime - record.c();
                                if ((age > 120000 || record.b() == 2) && age <= 604800000) {
                                    arg1 = 1;
                                }
                            } else {
                                // First sighting: record the package with the current time
                                record = new k();
                                record.a(3);
                                record.a(currentTime);
                                record.a(pkName);
                                p.a(i.a(com.mobvista.msdk.base.controller.a_2.d().i())).a(record);
                            }
                            // The report is posted in both branches, so a new package is reported
                            // with flag 0.
                            Message message = new Message();
                            message.what = MSG_REPORT_PACKAGE;
                            message.obj = pkName;
                            message.arg1 = arg1;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            if (MobVistaConstans.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable e) {
                    if (MobVistaConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void b() {
            }
        };
        this.intent = intent;
        // Registration is the last step, so the handler, the listener and the intent all exist
        // before a() can run.
        if (registry != null) {
            registry.b(listener);
        }
    }
}
