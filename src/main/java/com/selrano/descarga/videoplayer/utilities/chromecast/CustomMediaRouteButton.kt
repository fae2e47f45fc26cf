package com.selrano.descarga.videoplayer.utilities.chromecast

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

/**
 * Cast button of the player controls that tells its owner whenever casting becomes possible or
 * impossible (a cast device appears or goes away), so the owner can show or hide it.
 */
class CustomMediaRouteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MediaRouteButton(context, attrs) {

    private var castContext: CastContext? = null
    private var castStateListener: CastStateListener? = null

    /**
     * Registers onCastEnabled with the shared Cast context; it is called at once with the current
     * state and then on every change. Without Cast (no Play services) nothing is registered.
     */
    fun setIsCastEnabled(onCastEnabled: (Boolean) -> Unit) {
        // Drops any earlier registration, so repeated calls leave a single listener.
        onDestroy()
        // Every state except NO_DEVICES_AVAILABLE counts as enabled, connecting and connected
        // included.
        val listener = CastStateListener { state -> onCastEnabled(state != CastState.NO_DEVICES_AVAILABLE) }
        try {
            castContext = CastContext.getSharedInstance(context).also {
                it.addCastStateListener(listener)
                // Pushes the current state at once, so the caller need not wait for a change.
                listener.onCastStateChanged(it.castState)
            }
            // Kept only after registration worked, so onDestroy removes only a registered
            // listener.
            castStateListener = listener
        } catch (e: RuntimeException) {
            // When the shared instance cannot be had, onCastEnabled is not called and the button
            // stays as it was.
            Log.e("Cast", e.message.toString())
        }
    }

    /**
     * Drops the cast state listener, so the destroyed controls are no longer called back.
     */
    fun onDestroy() {
        castStateListener?.let { castContext?.removeCastStateListener(it) }
        castStateListener = null
        castContext = null
    }
}
