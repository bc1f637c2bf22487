// Stand-in for the Tapjoy SDK (not served here): a placement's listener.
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onClick(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
