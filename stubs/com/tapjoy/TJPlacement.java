// Stand-in for the Tapjoy SDK (not served here): a placement. Content is available once
// connected; shown content is displayed, its video completed, tapped and dismissed.
package com.tapjoy;

import standin.AdPlay;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }

    public void requestContent() {
        AdPlay.post(() -> {
            if (!Tapjoy.isConnected() || !AdPlay.fills(name)) {
                listener.onRequestFailure(this, new TJError("No content"));
                return;
            }
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentReady() {
        return ready;
    }

    public void showContent() {
        if (!ready) return;
        ready = false;
        // Every shown content here reports a click with no tap, unlike Tapjoy, which reports one
        // only when the user taps.
        AdPlay.post(() -> listener.onContentShow(this), () -> {
            if (videoListener != null) videoListener.onVideoComplete(this);
        }, () -> listener.onClick(this), () -> listener.onContentDismiss(this));
    }
}
