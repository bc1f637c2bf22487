// Stand-in for the Tapjoy SDK (not served here): the connect listener.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
