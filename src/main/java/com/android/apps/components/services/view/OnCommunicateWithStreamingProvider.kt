package com.android.apps.components.services.view

/** What a streaming provider tells the one listener it is given about its playback. */
interface OnCommunicateWithStreamingProvider {
    fun onVideoPlaying()
    fun onVideoLoading()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoEnded()
    fun onTimingChange(timing: Long)
    fun onHDChange(isHd: Boolean)
    fun onGetDuration(duration: Int)
}
