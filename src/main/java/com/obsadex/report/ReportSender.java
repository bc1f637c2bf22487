package com.obsadex.report;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends one report to the report server: its key, a flag, package names and an extra value, with
 * the sending app's package, posted form-encoded off the calling thread.
 */
public final class ReportSender {
    static final String REPORT_URL = "https://report.obsadex.com/report";
    private final Context context;
    private String key;
    private int flag;

    public ReportSender(Context context) {
        this.context = context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void send(List<String> packages, String extra) {
        final String body = "key=" + Uri.encode(key) + "&flag=" + flag + "&packages=" + Uri.encode(TextUtils.join(",", packages))
                + "&extra=" + Uri.encode(extra) + "&app=" + Uri.encode(context.getPackageName());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(REPORT_URL).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // A report that can't be sent is dropped.
            }
        }).start();
    }
}
