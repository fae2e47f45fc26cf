package com.evreren.mobile_sdk.account_defender

import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlinx.coroutines.sync.withLock

internal suspend fun flushPendingUsers(sessionId: String?) {
    // Returns without touching the queue when there is no session or stored user id, so queued
    // URLs stay for a later flush.
    val session = PXSessionsManager.findSession(sessionId) ?: return
    val existingUserId = LocalDataStore.read(LocalDataKey.USER_ID, sessionId) ?: return
    val _pendingUserIds = arrayListOf<String>()
    // Copying then clearing this session's URLs under one lock hands each queued URL to exactly one
    // flush, the one of the session that queued it.
    AccountDefender.mutex.withLock {
        for (userId in AccountDefender.pendingUserIds[session.sessionId].orEmpty()) {
            _pendingUserIds.add(userId)
        }
        AccountDefender.pendingUserIds.remove(session.sessionId)
    }
    if (_pendingUserIds.isNotEmpty()) {
        AccountDefender.refreshSession(session, existingUserId, null, _pendingUserIds)
    }
}

/**
 * Runs [flushPendingUsers] for one session; SessionRemovalTask starts it when a session's timer
 * fires.
 */
internal class FlushPendingUsers(private val sessionId: String?) {
    suspend fun run() = flushPendingUsers(sessionId)
}
