// Stand-in for the AppLovin SDK (not served here): the video playback listener (no events here).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
