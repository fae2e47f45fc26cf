/*
 * Timer task that removes its session's timer entry, then runs FlushPendingUsers for that session
 * on AccountDefender.dispatcher.
 */
package com.evreren.mobile_sdk.account_defender

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.TimerTask

internal class SessionRemovalTask(
    private val sessionId: String
) : TimerTask() {

    override fun run() {
        // runBlocking keeps the timer thread busy until the flush ends.
        runBlocking {
            AccountDefender.timers.remove(sessionId)

            AccountDefender.apply {
                withContext(AccountDefender.dispatcher) {
                    FlushPendingUsers(sessionId = sessionId)
                        .run()
                }
            }
        }
    }
}
