/*
 * Accepts a (user id, query states) pair only when its id exactly equals the user id given to the
 * constructor.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState

internal class UserIdMatchesFilter(
    private val currentUserId: String
) : Function1<Pair<String, Map<String, EventSyncQueryState>>, Boolean> {
    override fun invoke(p1: Pair<String, Map<String, EventSyncQueryState>>) =
        currentUserId == p1.first
}
