// Stand-in for the Tapjoy SDK (not served here): a request error.
package com.tapjoy;

public class TJError {
    public final String message;

    TJError(String message) {
        this.message = message;
    }
}
