/*
 * Keeps the pair's String key and replaces the query-state map with the List<Int> that segments
 * computes from it.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.engine.model.segments

internal object UserSegmentsPair : Function1<Pair<String, Map<String, EventSyncQueryState>>, Pair<String, List<Int>>> {
    override fun invoke(p1: Pair<String, Map<String, EventSyncQueryState>>) =
        p1.first to segments(p1.second)
}
