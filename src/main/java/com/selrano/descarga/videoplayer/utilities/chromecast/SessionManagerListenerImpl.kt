/*
 * Translates Cast session lifecycle callbacks into CastContract.CastState values and passes each
 * one to CastManager. Start failures and resume failures both map to Failed, while the starting
 * and resuming callbacks report nothing. Only Ending carries data: the stream position read while
 * the session is still open.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.selrano.descarga.presentation.viewmodels.cast.CastManager
import com.selrano.descarga.presentation.viewmodels.cast.states.CastContract

class SessionManagerListenerImpl(
    private val castManager: CastManager
): SessionManagerListener<CastSession> {
    override fun onSessionEnded(session: CastSession, error: Int) {
        updateState(CastContract.CastState.Ended)
    }

    override fun onSessionEnding(session: CastSession) {
        // With no client or no status the position falls back to 0L, so Ending then reports zero.
        val streamPosition = session.remoteMediaClient?.mediaStatus?.streamPosition ?: 0L

        updateState(CastContract.CastState.Ending(streamPosition))
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        updateState(CastContract.CastState.Failed)
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        updateState(CastContract.CastState.Resumed)
    }

    /**
     * Nothing is reported while resuming; only the outcome, Resumed or Failed, reaches
     * CastManager.
     */
    override fun onSessionResuming(session: CastSession, sessionId: String) {

    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        updateState(CastContract.CastState.Failed)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        updateState(CastContract.CastState.Start)
    }

    override fun onSessionStarting(session: CastSession) {

    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        updateState(CastContract.CastState.Suspended)
    }

    private fun updateState(state: CastContract.CastState) {
        castManager.setState(state)
    }
}
