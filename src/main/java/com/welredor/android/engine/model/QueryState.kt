package com.welredor.android.engine.model

/**
 * State the segment engine keeps for one query (one segment definition) of its script.
 */
sealed class QueryState {
    /**
     * Whether the user currently matches the query, which makes its id one of the user's segments.
     */
    abstract val matched: Boolean

    /**
     * Query state of the event-sync engine: the engine's own opaque state plus whether it matched.
     */
    data class EventSyncQueryState(
        override val matched: Boolean,
        val state: Any?
    ) : QueryState()

    /**
     * Query state of the state-sync engine: a checksum of the query, its tags, opaque state, the
     * result per provider and the activations that led to it.
     */
    data class StateSyncQueryState(
        val checksum: String,
        val tags: Map<String, Any>,
        val state: Any,
        val result: Map<String, Any>,
        val activations: List<Any>
    ) : QueryState() {
        // The first-party entry of the result says whether the user is in the segment.
        override val matched: Boolean
            get() = result["1p"] == true
    }
}

/**
 * Query states of the state-sync engine by query id.
 */
typealias StateSyncQueryStates = Map<String, QueryState.StateSyncQueryState>

/**
 * Segment ids of the matched queries; query ids are numeric, any other id is no segment.
 */
fun segments(queryStates: Map<String, QueryState>): List<Int> =
    queryStates.filterValues { it.matched }.keys.mapNotNull { it.toIntOrNull() }.sorted()

/**
 * JvmName keeps this extension from clashing in Java with the top-level segments(Map), which has
 * the same signature. For matched queries "12", "abc" and "3", and an unmatched "7", the result is
 * [3, 12], sorted as numbers.
 */
@JvmName("segmentsOf")
fun Map<String, QueryState>.segments(): List<Int> = segments(this)
