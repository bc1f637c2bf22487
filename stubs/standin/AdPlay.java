// Stand-in helper shared by the ad-network stand-ins in stubs/ (no real library): what a network's
// servers and ad screen would do. A request for a non-blank placement is filled, a blank one is not;
// events reach the app on the main thread, in order, as the SDKs deliver them.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdPlay {

    public static boolean fills(String placement) {
        return placement != null && !placement.trim().isEmpty();
    }

    public static void post(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) main.post(step);
    }

    /** A served banner: a plain grey "Ad" box; a tap on it runs onClick. */
    public static View banner(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
