package com.welredor.android.engine

import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.StateSyncQueryStates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Supplies the workspace's segment script; a new value means the script changed.
 */
interface ScriptProvider {
    val script: Observable<String>
}

/**
 * Gives the thread every call into an engine must run on (the JS context is single threaded).
 */
interface EngineScheduler {
    /**
     * Work from other threads must move onto this scheduler before it touches the engine.
     */
    fun engineScheduler(): Scheduler
}

/**
 * Query states of the current user, paired with that user's id.
 */
interface QueryStateProvider {
    /**
     * The user id travels with the states so a consumer can tell states of a previous user from
     * the current user's.
     */
    val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>
}

/**
 * Query states of the event-sync engine's current user, paired with that user's id.
 */
interface EventSyncQueryStateProvider {
    val queryStatesObservable: Observable<Pair<String, Map<String, QueryState.EventSyncQueryState>>>
}

/**
 * What changes the state of an event-sync engine: its script, user, session, data and events.
 */
interface EventSyncEngineStateTracker {
    /**
     * Carries everything the engine needs to run under a new script: saved states, cached and
     * unprocessed events, provider segments, lookalike data and the event cache limit.
     */
    @Suppress("LongParameterList")
    fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, QueryState.EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )

    fun updateSession(userId: String, sessionId: String, events: List<Event>)

    fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>)

    @Suppress("LongParameterList")
    fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    )

    fun processEvents(events: List<Event>)
}

/**
 * A segment engine that rebuilds its query states from the user's event history.
 */
interface EventSyncEngine : EventSyncEngineStateTracker, EventSyncQueryStateProvider, EngineScheduler {
    /**
     * Segment ids of the current user, paired with that user's id.
     */
    fun querySegmentsObservable(): Observable<Pair<String, List<Int>>>

    fun close()
}

/**
 * A segment engine whose query states are synchronised with the server as a whole (external
 * state) rather than rebuilt from events.
 */
@Suppress("TooManyFunctions")
interface StateSyncEngine : EngineScheduler {
    /**
     * Paired with the user id, like the other query-state streams.
     */
    fun getQueryStatesObservable(): Observable<Pair<String, StateSyncQueryStates>>
    fun querySegmentsObservable(): Observable<Pair<String, List<Int>>>
    fun close()
    fun create(script: String)
    fun setEventsCache(cachedEvents: List<Event>)
    fun updateInternalState(internal: StateSyncQueryStates)
    fun start(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)
    fun updateSession(userId: String, sessionId: String)
    fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>)

    @Suppress("LongParameterList")
    fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    )

    fun processEvents(events: List<Event>)
    /**
     * Gives the difference between the current and the last sent states as a string.
     */
    fun calculateDelta(queryState: StateSyncQueryStates, lastSentState: StateSyncQueryStates): String
    fun updateExternalState(externalState: String, evaluate: Boolean): String
    fun migrateDirect(legacyState: StateSyncQueryStates)
    fun migrateViaCache(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)
    /**
     * First the merged query states, then the external state to send.
     */
    fun mergeMigratedStates(): Pair<StateSyncQueryStates, String>
}

/**
 * Runs the segment engine: publishes the current user's query states while [run] is subscribed.
 */
interface EngineManager : QueryStateProvider {
    fun run(): Completable
}

/**
 * One JS context running a segment script. The script calls back with changed query states (JSON)
 * and with errors.
 */
@Suppress("TooManyFunctions")
interface EngineImplementation {
    /**
     * Ids of the queries the loaded script defines.
     */
    val queryIds: Set<String>

    fun setCallbacks(onStateChange: (String) -> Unit, onErrors: (String) -> Unit)

    /**
     * Evaluates [script] in the engine's context and returns its result as a Java value.
     */
    fun evaluate(script: String): Any?

    fun create(script: String)
    fun setEventsCache(events: List<Event>)
    fun updateInternalState(internal: StateSyncQueryStates)
    /**
     * init takes the first environment; in updateEnvironment a null field leaves that part of the
     * engine's environment unchanged.
     */
    fun init(environment: Environment)
    fun updateEnvironment(environment: Environment)
    fun processEvents(events: List<Event>)
    fun calculateDelta(queryState: StateSyncQueryStates, lastSentState: StateSyncQueryStates): String
    fun updateExternalState(externalState: String): String
    fun migrateDirect(legacyState: StateSyncQueryStates)
    fun migrateViaCache(environment: Environment)

    /**
     * The merged query states (JSON) and the external state to send.
     */
    fun mergeMigratedStates(): Pair<String, String>

    fun close()
}

/**
 * Makes engine implementations; [create] picks the optimised one with the given chance in percent.
 */
interface EngineImplementationFactory {
    /**
     * Null when calls are not recorded. In create, 0 never gives the optimised implementation and
     * 100 always does; 25 gives it to about one engine in four.
     */
    val engineTracker: EngineTracker?
    fun create(optimisedChance: Int): EngineImplementation
    fun scheduler(): Scheduler
}

/**
 * Records each call made into the engine, for replaying a session when debugging a script.
 */
interface EngineTracker {
    /**
     * Arguments are strings so a call can be stored and replayed as it was made.
     */
    fun trackCall(name: String, arguments: Map<String, String>)
}

/**
 * A failure of the engine while evaluating [script].
 */
class EngineExecutionThrowable(val script: String, cause: Throwable) :
    RuntimeException("Engine failed evaluating: ${script.take(MAX_SCRIPT_IN_MESSAGE)}", cause) {
    /**
     * The limit shapes only the message; the whole script stays in [script]. A 5 000-character
     * script shows as its first 200 characters, and a shorter one shows whole.
     */
    private companion object {
        // Calls carry whole event lists; the message keeps only their start.
        const val MAX_SCRIPT_IN_MESSAGE = 200
    }
}

/**
 * The engine ran out of memory; an Exception, so callers that catch exceptions can handle it.
 */
class WelredorOutOfMemoryException(cause: OutOfMemoryError) : RuntimeException(cause)
