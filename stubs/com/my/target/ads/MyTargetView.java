// Stand-in for the myTarget SDK (not served here): a banner view of a slot; a loaded ad shows
// as a plain "Ad" box, and a tap on it reports a click.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlay;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }

    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            if (slotId <= 0) {
                listener.onNoAd("No ad", this);
                return;
            }
            removeAllViews();
            addView(AdPlay.banner(getContext(), () -> listener.onClick(this)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            listener.onLoad(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
