package com.welredor.android.event

import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.EventSyncEngineStateTracker
import com.welredor.android.engine.EventSyncQueryStateProvider
import com.welredor.android.engine.QueryStateProvider
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Supplies the current user and session; a new value means the user or session changed.
 */
interface SessionIdProvider {
    fun sessionIdObservable(): Observable<UserIdAndSessionId>
}

/**
 * Remembers, per user, the time of the newest event fetched from the server.
 */
interface LatestEventTimeRepository {
    fun setLatestEventTime(userId: String, time: Long)
}

/**
 * Fetches a user's event history and keeps the engine fed with events that arrive later.
 */
interface EventFetcher {
    /**
     * persistCachedEvents comes back in UserEvents for the caller to act on.
     */
    fun fetchEventsForNewUser(userId: String, persistCachedEvents: Boolean): Single<UserEvents>
    fun fetchEventsForExistingUser(userId: String, persistCachedEvents: Boolean): Single<UserEvents>

    /**
     * Follows user and session changes and hands the engine what it needs for them.
     */
    fun monitor(engine: EventSyncEngineStateTracker, engineScheduler: EngineScheduler): Completable

    /**
     * A user's events: [cached] ones the engine has seen, [unprocessed] ones it has not.
     */
    data class UserEvents(
        val cached: List<EventEntity>,
        val unprocessed: List<EventEntity>,
        val persistCachedEvents: Boolean,
        val latestFetchedEventTime: Long
    )
}

/**
 * Passes newly tracked events to the engine and stores them.
 */
interface EventProcessor {
    fun process(
        engine: EventSyncEngineStateTracker,
        engineScheduler: EngineScheduler,
        queryStateProvider: EventSyncQueryStateProvider
    ): Completable
}

/**
 * Turns events and query states into the user's first-party segments.
 */
interface SegmentEventProcessor {
    fun process(queryStateProvider: QueryStateProvider): Completable
    fun initialiseWithUser(userId: String, queryStates: Map<String, QueryState.EventSyncQueryState>)
    fun processEvents(userId: String, events: Sequence<Event>)
    /**
     * Paired with the user id, like the engine's query-state streams.
     */
    fun segmentStateObservable(): Observable<Pair<String, Set<String>>>
}
