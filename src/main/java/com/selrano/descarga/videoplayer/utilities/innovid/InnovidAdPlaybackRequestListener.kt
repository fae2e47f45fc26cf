/*
 * Callback for the ad page's requests to pause, to resume, or to stop and restart on the next
 * resume.
 */
package com.selrano.descarga.videoplayer.utilities.innovid

interface InnovidAdPlaybackRequestListener {
    fun onStopAndRestartOnNextResumeRequest()
    fun onResumeRequest()
    fun onPauseRequest()
}
