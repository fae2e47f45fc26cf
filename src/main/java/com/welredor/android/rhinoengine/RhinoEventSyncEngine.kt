/*
 * Runs event-sync queries in a script engine that EngineImplementationFactory creates, by
 * evaluating calls such as init(...), process_events(...) and update_environment(...) whose
 * arguments are Moshi JSON, and republishes the query-state deltas the engine reports back.
 * updateScript must succeed first, because updateSession, updateData, updateUser and processEvents
 * throw IllegalStateException while no engine is held. The public methods share the engine, the
 * cached third-party, lookalike and segment data, and two subjects. Every public mutator is
 * @Synchronized, and queryStatesObservable emits only while a user id is set.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.EngineExecutionThrowable
import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.EventSyncEngine
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.engine.model.segments
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class RhinoEventSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger
) : EventSyncEngine {

    /**
     * Turns an Environment into the JSON literal that is spliced into init and update_environment
     * calls.
     */
    private val environmentAdapter = moshi.adapter(Environment::class.java)
    /**
     * May be null, and every call site uses a safe call, so tracking is skipped when there is no
     * tracker.
     */
    private val engineTracker = engineFactory.engineTracker

    private val eventListAdapter = moshi.adapter<List<Event>>(
        Types.newParameterizedType(List::class.java, Event::class.java)
    )

    /**
     * Used both ways: it serializes states for init and parses the deltas that arrive in
     * onStateChange.
     */
    private val queryStatesAdapter = moshi.adapter<Map<String, EventSyncQueryState>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            EventSyncQueryState::class.java
        )
    )

    /**
     * Null until updateScript completes, and null again after close.
     */
    private var engine: EngineImplementation? = null

    // These fields cache the last setup context
    private var lastTpd: Map<String, List<String>>? = null
    /**
     * After startEngine, lastSegments holds the segments intersected with the query ids, while
     * updateData stores the set exactly as passed.
     */
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    /**
     * None means no user is active, and startEngine also sets it while setting up, so
     * queryStatesObservable stays silent.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)
    /**
     * Holds the merged state of every query known to the current engine.
     */
    private val queryStateSubject = BehaviorSubject.createDefault(emptyMap<String, EventSyncQueryState>())

    /**
     * switchMap drops the inner stream whenever the user id changes. On each Some the
     * BehaviorSubject replays its latest map at once, so subscribers get the current state paired
     * with the user id, and equal consecutive pairs are filtered out.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>> =
        userIdSubject.switchMap { maybeUserId ->
            when (maybeUserId) {
                None -> Observable.empty()
                is Some -> queryStateSubject.map { Pair(maybeUserId.t, it) }.distinctUntilChanged()
            }
        }

    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> = queryStatesObservable.map { pair ->
        Pair(pair.first, pair.second.segments())
    }

    override fun engineScheduler(): Scheduler = engineFactory.scheduler()

    @Synchronized
    override fun close() {
        engine?.close()
        engine = null
    }

    @Synchronized
    override fun updateScript(
        userId: String,
        sessionId: String,
        script: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        logger.d { "Updating JS for user: [$userId], session: [$sessionId], cached events: [${cachedEvents.size}], unprocessed events: [${unprocessedEvents.size}], max cached events $maxCachedEvents" }
        // A fresh engine is built, so the current one keeps serving until the new one has fully
        // started.
        val newEngine = engineFactory.create(0)
        val stateChangeCallback: (String) -> Unit = { onStateChange(it) }
        val errorsCallback: (String) -> Unit = { onErrors(it) }
        // Callbacks are set before any evaluation, so state changes raised during init or event
        // replay reach onStateChange.
        newEngine.setCallbacks(stateChangeCallback, errorsCallback)

        // Initialise javascript context
        try {
            newEngine.evaluate(script)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
        engineTracker?.trackCall("script", mapOf("js" to script))
        // Snapshots of both subjects, because startEngine overwrites them before it can fail.
        val previousUserId = userIdSubject.value ?: None
        val previousQueryState = queryStateSubject.value ?: emptyMap()
        try {
        startEngine(
            newEngine,
            userId,
            sessionId,
            queryState,
            cachedEvents,
            unprocessedEvents,
            thirdParty,
            segments,
            lookalike,
            maxCachedEvents
        )
        } catch (throwable: Throwable) {
            // Restores what subscribers saw, and the old engine stays in place because the
            // assignment below is never reached.
            queryStateSubject.onNext(previousQueryState)
            userIdSubject.onNext(previousUserId)
            throw throwable
        }
        // The old engine is closed only after the new one has started successfully.
        engine?.close()
        engine = newEngine
        logger.d { "Updated JS session [$sessionId]" }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String, events: List<Event>) {
        // While the user id is None, before setup or during startEngine, no id matches, so the
        // events are dropped.
        if (!isUserId(userId)) return // ignore if events for a different user are submitted

        logger.d { "Updating JS variables" }
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")
        // Push new events to engine and update environment
        esProcessEvents(currentEngine, events)
        esUpdateEnvironment(currentEngine, Environment(sessionId))
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        if (!isUserId(userId)) return // ignore if events for a different user are submitted

        // If all three equal the cached values, no environment call is made, so repeating the same
        // data is cheap.
        if (thirdParty == lastTpd &&
            lookalike == lastLookalike &&
            segments == lastSegments) {
            return // No need to update the environment as it is already up to date
        }
        // Cache data
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "Updating user...data: u: [$userId]: ${segments.size} segments" }

        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        esUpdateEnvironment(currentEngine, mapDataToEnvironment(thirdParty, lookalike, segments))
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        cachedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        // Start engine with default state
        logger.d { "Updating user&session: u&s: [$userId, $sessionId]: ${segments.size} segments" }
        // Restarts the existing engine with an empty query state and no unprocessed events. Unlike
        // updateScript, nothing is restored if this throws.
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")

        startEngine(
            currentEngine,
            userId,
            sessionId,
            emptyMap(),
            cachedEvents,
            listOf(), // No unsynced events
            thirdParty,
            segments,
            lookalike,
            maxCachedEvents
        )

        logger.d { "Updated user&session: s: [$sessionId]" }
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "Processing ${events.size} event(s)" }
        val currentEngine = engine ?: throw IllegalStateException("Engine not initialized")
        esProcessEvents(currentEngine, events)
    }

    // Private methods

    private fun startEngine(
        engine: EngineImplementation,
        userId: String,
        sessionId: String,
        queryState: Map<String, EventSyncQueryState>,
        cachedEvents: List<Event>,
        unprocessedEvents: List<Event>,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        maxCachedEvents: Int
    ) {
        // Reset userId in order to supress callbacks from the engine while we set up state
        userIdSubject.onNext(None)

        // Query ids come first so that the stored state and the segments can be cut down to
        // queries the script defines.
        val queryIds = queryIds(engine)

        // Update state with query state and session id
        val filteredQueryState = queryState.filterKeys { queryIds.contains(it) }
        // For example, segments {a, b} and query ids {b, c} give {b}.
        val filteredSegments = segments.intersect(queryIds)

        // Published while the user id is None, so queryStatesObservable does not emit it yet.
        queryStateSubject.onNext(filteredQueryState)

        // The cache budget shrinks by the number of unprocessed events. With maxCachedEvents 200
        // and 50 unprocessed events it is 1150, and takeLast keeps the newest 1150. With 1500
        // unprocessed events it is max(-300, 0) = 0, so no cached events are sent.
        val maxEventsCount = maxOf(MAX_API_EVENTS + maxCachedEvents - unprocessedEvents.size, 0)
        // init gets only the session id, with empty provider and lookalike maps, and the full
        // environment is pushed after any replay below.
        initialize(
            engine,
            filteredQueryState,
            Environment(sessionId = sessionId, thirdPartySegmentProviders = emptyMap(), lookalike = emptyMap()),
            cachedEvents.takeLast(maxEventsCount)
        )

        if (unprocessedEvents.isNotEmpty()) {
            esProcessEvents(engine, unprocessedEvents)
        }

        // Cache data
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = filteredSegments

        // Engine is now initialised so set up the environment
        esUpdateEnvironment(engine, mapDataToEnvironment(thirdParty, lookalike, filteredSegments))

        // Enable callbacks from the engine
        userIdSubject.onNext(Some(userId))
    }

    // Wraps any failure of the engine in an EngineExecutionThrowable carrying the evaluated script
    private fun evaluateAndLog(engine: EngineImplementation, script: String): Any? {
        logger.d { "Evaluating JS: [$script]" }
        return try {
            // The value returned is whatever the engine produced for the expression, which
            // queryIds relies on.
            engine.evaluate(script)
        } catch (throwable: Throwable) {
            throw EngineExecutionThrowable(script, throwable)
        }
    }

    private fun initialize(
        engine: EngineImplementation,
        queryStates: Map<String, EventSyncQueryState>,
        environment: Environment,
        eventsCache: List<Event>
    ) {
        try {
            val queryStatesAsString = queryStatesAdapter.toJson(queryStates)
            val environmentAsString = environmentAdapter.toJson(environment)
            val eventCacheAsString = eventListAdapter.toJson(eventsCache)
            // The three JSON strings are placed positionally in the order query states,
            // environment, event history.
            val call = "init($queryStatesAsString,$environmentAsString,$eventCacheAsString)"

            engineTracker?.trackCall("init", mapOf("query_states" to queryStatesAsString, "environment" to environmentAsString, "event_history" to eventCacheAsString))
            evaluateAndLog(engine, call)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    /**
     * The fast path needs a List whose items are all Strings. If any item is not a String, Try
     * fails and the fallback keeps only the String items of any Collection, so ["a", 1] gives
     * {"a"}. A value that is not a Collection throws.
     */
    private fun queryIds(engine: EngineImplementation): Set<String> {
        try {
            val queryIdsMsgPack = evaluateAndLog(engine, "query_ids()")

            // Defensive type checking in case the type of the value returned by the engine has changed.
            return (queryIdsMsgPack as? List<*>).toOption()
                .flatMap {
                    Try { it.map { item -> item as String } }.toOption()
                }
                .map { it.toSet() }
                .getOrElse {
                    when (queryIdsMsgPack) {
                        is Collection<*> -> {
                            queryIdsMsgPack.mapNotNull {
                                it as? String
                            }.toSet()
                        }
                        else -> throw IllegalStateException("Array of success is not String ($queryIdsMsgPack)")
                    }
                }
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    private fun esUpdateEnvironment(engine: EngineImplementation, environment: Environment) {
        try {
            val adapterEnvironment = environmentAdapter.toJson(environment)
            val call = "update_environment($adapterEnvironment)"
            engineTracker?.trackCall("update_environment", mapOf("environment" to adapterEnvironment))
            evaluateAndLog(engine, call)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    private fun esProcessEvents(engine: EngineImplementation, events: List<Event>) {
        try {
            val eventsMsgPack = eventListAdapter.toJson(events)
            val script = "process_events($eventsMsgPack)"
            engineTracker?.trackCall("process_events", mapOf("events" to eventsMsgPack))
            evaluateAndLog(engine, script)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    private fun mapDataToEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment {
        // Segments are all returned as true
        // Lookalike models map to their first-party weights
        return Environment(
            thirdPartySegmentProviders = thirdParty
                .mapValues { it.value.map { segment -> segment to true }.toMap() }
                .toMutableMap()
                .apply {
                    // Put after the third-party entries, so it replaces any provider that is also
                    // keyed "1p". For example, thirdParty {p: [x]} and segments {s} give {p: {x:
                    // true}, 1p: {s: true}}.
                    put("1p", segments.map { segment -> segment to true }.toMap())
                },
            lookalike = lookalike.models.map {
                // Each model id maps to its weights under "1p", and when ids repeat, toMap keeps
                // the last one.
                it.id to mapOf(
                    "1p" to it.weights
                )
            }.toMap()
        )
    }

    private fun isUserId(userId: String): Boolean {
        // orNull yields null for None, so no id matches while no user is set.
        val currentUserId = userIdSubject.value?.orNull()
        return currentUserId == userId
    }

    // Callbacks from the engine

    internal fun onStateChange(updatedQueries: String) {
        engineTracker?.trackCall("state_change", mapOf("delta" to updatedQueries))

        // Reads the BehaviorSubject's current map at once and merges the delta into a copy. Keys
        // in the delta overwrite old entries, and absent keys keep their values, so {a: s1, b: s2}
        // plus {b: s3} gives {a: s1, b: s3}. An unparsable null result leaves the map unchanged.
        val state = queryStateSubject.first(emptyMap()).blockingGet().toMutableMap()
        state.putAll(queryStatesAdapter.fromJson(updatedQueries) ?: emptyMap())
        queryStateSubject.onNext(state)
    }

    internal fun onErrors(errors: String) {
        // The errors string from the engine is forwarded unparsed.
        errorReporter.report(errors)
    }

    companion object {
        /**
         * Added to maxCachedEvents in startEngine to size the event history passed to init.
         */
        private const val MAX_API_EVENTS = 1000
    }
}
