// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): a banner. a.b(bid) loads it:
// a filled placement shows a plain "Ad" box (c) and logs an impression; tapping it reports a click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import standin.AdPlay;

public class AdView extends RelativeLayout implements Ad {
    public Controller a;
    public AdListener b;
    public View c;
    public Overlay d;
    private final String placementId;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
        a = new Controller();
    }

    public void setAdListener(AdListener listener) {
        b = listener;
    }

    /** The display controller. */
    public class Controller {
        public void b(String bid) {
            AdPlay.post(() -> {
                if (b == null) return;
                if (!AdPlay.fills(placementId)) {
                    b.onError(AdView.this, new AdError("No fill"));
                    return;
                }
                c = AdPlay.banner(getContext(), () -> b.onAdClicked(AdView.this));
                addView(c, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (size.height * getResources().getDisplayMetrics().density)));
                b.onAdLoaded(AdView.this);
                b.onLoggingImpression(AdView.this);
            });
        }

        public void a(boolean destroyed) {
        }
    }

    /** The debug overlay (never shown by the stand-in). */
    public static class Overlay extends ColorDrawable {
        public void a() {
        }
    }
}
