// Stand-in for the StartApp SDK (not served here): the rewarded video's listener.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
