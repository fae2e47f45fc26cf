/*
 * Drops the String key of a (String, query states) pair and returns just the states map.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState

internal object QueryStatesSelector : Function1<Pair<String, Map<String, EventSyncQueryState>>, Map<String, EventSyncQueryState>> {
    override fun invoke(p1: Pair<String, Map<String, EventSyncQueryState>>) =
        p1.second
}
