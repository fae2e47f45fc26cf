/*
 * Wraps the Cast framework for the player: it obtains the shared CastContext, registers an
 * injected session listener and answers whether a cast is connected or playing. initChromecast
 * must run before the queries mean anything, because sessionManager stays null until the context
 * task completes. Framework exceptions are logged and turned into false, an empty string or an
 * "unavailable" report to CastManager instead of being thrown.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import android.content.Context
import android.util.Log
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.tasks.Task
import com.selrano.descarga.presentation.viewmodels.cast.CastManager
import org.koin.java.KoinJavaComponent

class CastHelper(private val castManager: CastManager) {

    /**
     * Resolved lazily through Koin. The same instance is added in setupCastListener and removed in
     * stopChromecast.
     */
    private val sessionManagerListenerImpl = KoinJavaComponent.inject<SessionManagerListenerImpl>(
        SessionManagerListenerImpl::class.java
    )

    /**
     * Read again on each access, so it follows session changes made by the framework.
     */
    private val castSession
        get() = sessionManager?.currentCastSession

    var sessionManager: SessionManager? = null
    val manager: CastManager
        get() = castManager

    fun isCasting(): Boolean = try {
        castSession?.isConnected == true
    } catch (e: IllegalStateException) {
        Log.e("Cast", e.message.toString())
        false
    }

    fun isCastPlaying(): Boolean {
        return try {
            castSession?.remoteMediaClient?.isPlaying ?: false
        } catch (e: IllegalStateException) {
            Log.e("Cast", e.message.toString())
            false
        }
    }

    fun initChromecast(context: Context) {
        try {
            // The executor runs each task inline on the thread that hands it over. Any failure,
            // here or when the task completes, tells CastManager that Play Services is
            // unavailable.
            CastContext.getSharedInstance(context, { it.run() })
                .addOnCompleteListener { castContextTask ->
                    setupCastListener(castContextTask)
                }
        } catch (e: Exception) {
            manager.isGooglePlayAvailable(false)
            Log.e("Cast", e.message.toString())
        }
    }

    fun stopChromecast() {
        if (!castManager.isAbleToCast()) return
        castManager.stopChromecast()

        try {
            sessionManager?.removeSessionManagerListener(
                sessionManagerListenerImpl.value,
                CastSession::class.java
            )
            // Cleared only if removing the listener did not throw.
            sessionManager = null
        } catch (e: IllegalStateException) {
            Log.e("Cast", e.message.toString())
        }
    }

    /**
     * Live items are identified by customData "upload_id", others by the first entry of the
     * "metadata" array. Any missing piece, or being unable to cast, gives "".
     */
    fun getCurrentVideoItemId(isLive: Boolean = false): String {
        if (!manager.isAbleToCast()) return ""

        return castSession?.remoteMediaClient?.mediaInfo?.customData?.let {
            return@let if (isLive) {
                it.optString("upload_id") ?: ""
            } else {
                it.optJSONArray("metadata")?.optString(0) ?: ""
            }
        } ?: ""
    }

    private fun setupCastListener(castContext: Task<CastContext>) {
        try {
            val newSessionManager = castContext.result.sessionManager
            newSessionManager.addSessionManagerListener(
                sessionManagerListenerImpl.value,
                CastSession::class.java
            )
            sessionManager = newSessionManager
        } catch (e: Exception) {
            manager.isGooglePlayAvailable(false)
            Log.e("Cast", e.message.toString())
        }
    }
}
