// Stand-in for ExoPlayer's PlayerView: the player's view, a plain frame (no renderer is rebuilt).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
    }

    public void setUseController(boolean useController) {
    }
}
