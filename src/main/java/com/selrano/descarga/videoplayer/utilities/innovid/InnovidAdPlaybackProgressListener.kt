/*
 * Callback that receives the position and duration the ad page reports during playback.
 */
package com.selrano.descarga.videoplayer.utilities.innovid

interface InnovidAdPlaybackProgressListener {
    fun onProgress(position: Double, duration: Double)
}
