// Stand-in for the Tapjoy SDK (not served here): a placement's video listener.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoComplete(TJPlacement placement);
}
