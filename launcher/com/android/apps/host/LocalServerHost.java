package com.android.apps.host;

import java.io.File;
import java.net.BindException;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import localserver.LocalServer;

/**
 * Starts the local stand-in server (stubs/localserver) on the app's own ports, 443 and 80, once per
 * JVM, and makes TLS trust its certificate. The host names reach it through -Djdk.net.hosts.file
 * (surefire's argLine).
 */
public final class LocalServerHost {
    /** Set once the server runs: a system property, as each Robolectric sandbox loads this class anew. */
    private static final String RUNNING = "localserver.running";

    private LocalServerHost() {
    }

    public static synchronized void start() {
        if (Boolean.getBoolean(RUNNING)) return;
        // The server's TLS is the JDK's, whose key-exchange groups fail to set up while Robolectric's
        // Conscrypt is the first provider: they are set up once, with Conscrypt briefly removed.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(new KeyManager[0], new TrustManager[0], null);
            context.createSSLEngine();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
        LocalServer server = null;
        // Another test run on this machine may hold the ports for a while: wait up to two minutes.
        for (int attempt = 1; server == null; attempt++) {
            try {
                server = LocalServer.start(new File("stubs/localserver"), new File("target/localserver"), 443, 80);
            } catch (IllegalStateException e) {
                if (!(e.getCause() instanceof BindException) || attempt == 120) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", LocalServer.STORE_PASSWORD);
        System.setProperty(RUNNING, "true");
    }
}
