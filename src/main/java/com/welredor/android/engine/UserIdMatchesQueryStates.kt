/*
 * Accepts a (user id, query states) pair only when its id equals the held UserIdAndSessionId's
 * userId; the session id is not compared.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.UserIdAndSessionId

internal class UserIdMatchesQueryStates(
    private val userIdAndSessionId: UserIdAndSessionId
) : Function1<Pair<String, Map<String, EventSyncQueryState>>, Boolean> {
    override fun invoke(p1: Pair<String, Map<String, EventSyncQueryState>>) =
        userIdAndSessionId.userId == p1.first
}
