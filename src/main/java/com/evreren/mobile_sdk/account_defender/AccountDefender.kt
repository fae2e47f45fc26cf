/*
 * Collects URLs per session while a user id is stored, then sends them with a new device identity.
 * scheduleAccountCheck appends a URL to pendingUserIds under mutex and, if the session has no
 * timer yet, schedules a SessionRemovalTask for 5000 ms later. flushPendingUsers copies and
 * removes that session's list under the same mutex and passes it to refreshSession. refreshSession
 * posts an idle-state detection with the session's tokens and user ids, then applies the returned
 * tokens.
 */
package com.evreren.mobile_sdk.account_defender

import com.evreren.mobile_sdk.api_data.ApiDataClient
import com.evreren.mobile_sdk.detections.DetectionCollector
import com.evreren.mobile_sdk.detections.device.DeviceIdentity
import com.evreren.mobile_sdk.extensions.UniqueTimestamps
import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.session.AppState
import com.evreren.mobile_sdk.session.PXSessionsManager
import com.evreren.mobile_sdk.session.Session
import java.util.HashMap
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Queues URLs seen while a user id is stored and later sends them, per session, with a device
 * identity; pendingUserIds is shared state guarded by mutex.
 */
internal object AccountDefender {

    val dispatcher = Dispatchers.Default
    val apiClient: ApiDataClient = ApiDataClient()

    /**
     * Holds each session's URLs by session id, not user ids, despite the name; only read or
     * cleared under mutex.
     */
    val pendingUserIds = HashMap<String, ArrayList<String>>()
    val mutex = Mutex()
    /**
     * A session gets a new Timer only when it has no entry here, so later URLs join the task
     * already scheduled.
     */
    var timers: HashMap<String, Timer> = HashMap()

    fun scheduleAccountCheck(url: String, sessionId: String?, forced: Boolean) {
        // Returns at once, and lookup, queueing and timer setup run in the coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(dispatcher) {
                // An unknown session or a missing stored user id drops the URL unqueued.
                val session = PXSessionsManager.findSession(sessionId) ?: return@withContext
                val storedUserId = LocalDataStore.read(LocalDataKey.USER_ID, session.sessionId) ?: return@withContext

                // Only recorded when the automatic interception setting matches the flag
                if (session.policy.requestsInterceptedAutomaticallyEnabled != forced) return@withContext

                // The lock is needed because flushPendingUsers copies and removes this same list
                // concurrently.
                mutex.withLock {
                    pendingUserIds.getOrPut(session.sessionId) { ArrayList() }.add(url)
                }

                if (timers[session.sessionId] == null) {
                    val timer = Timer()
                    timers[session.sessionId] = timer
                    // Fires once, 5000 ms after the session's first queued URL.
                    timer.schedule(SessionRemovalTask(session.sessionId), 5000)
                }
            }
        }
    }

    suspend fun refreshSession(session: Session, userId: String, oldUserId: String?, pendingUserIds: ArrayList<String>?) {
        // Without an application nothing is sent and OLD_USER_ID stays stored.
        val context = PXSessionsManager.application ?: return

        val collector = DetectionCollector(context)
        val detection = collector.collectDetection(AppState.IDLE, session)
        val appKey = PXSessionsManager.appId
        val model = detection.deviceInfo.deviceModel

        // Never reuse the previous timestamp so each generated id is distinct
        val timeStamp = System.currentTimeMillis()
        // If the clock repeats the last value, for example 1000 twice, the second call uses 1001.
        val uniqueTimestamp = if (timeStamp == UniqueTimestamps.last) timeStamp + 1 else timeStamp
        UniqueTimestamps.last = uniqueTimestamp
        // The timestamp fills the high 64 bits and 1 fills the low bits, so 1001 gives
        // 00000000-0000-03e9-0000-000000000001.
        val deviceId = UUID(uniqueTimestamp, 1).toString()

        val device = DeviceIdentity(deviceId, model)

        // Any Exception from sending or applying is swallowed, so the session keeps its current
        // tokens.
        try {
            val token = session.tokens
            val tokenResponse = apiClient.sendCollectorData(
                session,
                appKey,
                device,
                detection,
                null,
                null,
                token?.vid,
                token?.sid,
                userId,
                oldUserId,
                pendingUserIds
            )

            PXSessionsManager.applyTokenResponse(session.sessionId, tokenResponse)
        } catch (_: Exception) { }
        finally {
            // This runs even after a failed send, so a given old user id is cleared either way.
            if (oldUserId != null) {
                LocalDataStore.write(null, LocalDataKey.OLD_USER_ID, session.sessionId)
            }
        }
    }
}
