package com.evreren.mobile_sdk.session

import android.app.Application
import com.evreren.mobile_sdk.token.SessionTokens
import com.evreren.mobile_sdk.token.TokenResponse

/**
 * Keeps the sessions of the started app ids, keyed by session id, and the application they run in.
 */
internal object PXSessionsManager {
    var application: Application? = null
    var appId: String = ""
    /**
     * Guarded by this object's lock; every access below is synchronized.
     */
    private val sessions = HashMap<String, Session>()

    @Synchronized
    fun findSession(sessionId: String?): Session? {
        if (sessionId == null) return null
        return sessions[sessionId]
    }

    /** Returns the session of the app id, creating it on first use. */
    @Synchronized
    fun sessionFor(appId: String): Session = sessions.getOrPut(appId) { Session(appId) }

    /**
     * Stores the vid, sid and cookies of a collector response. A response that lacks any of them
     * keeps the values already known, as TokenFetcher does.
     */
    @Synchronized
    fun applyTokenResponse(sessionId: String, tokenResponse: TokenResponse) {
        val session = sessions[sessionId] ?: return
        val sid = tokenResponse.sid ?: session.tokens?.sid ?: return
        val vid = tokenResponse.vid ?: session.tokens?.vid ?: return
        // A response with no cookies changes nothing, not even the status.
        if (tokenResponse.cookies.isEmpty()) return
        session.tokens = SessionTokens(sid, vid, tokenResponse.cookies)
        session.status = SessionStatus.SUCCESS
    }
}
