/*
 * Wraps a single script engine behind a synchronized StateSyncEngine, forwarding events, state and
 * environment updates to it and rethrowing every OutOfMemoryError from an engine call as
 * WelredorOutOfMemoryException. create must run first; until it succeeds, most calls fail through
 * error("Engine not initialized"). Query states come back from the engine as JSON through
 * onStateChange into queryStateSubject, and userIdSubject pairs them with the active user for
 * observers. startEngine clears both subjects, initialises and feeds the engine, then publishes
 * the user, while lastTpd, lastLookalike and lastSegments let updateData skip repeated input.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.StateSyncQueryStates
import com.welredor.android.engine.model.segments
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * optimisedRhinoChance is passed unchanged to engineFactory.create on each create call.
 */
internal class RhinoStateSyncEngine(
    moshi: Moshi,
    private val engineFactory: EngineImplementationFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val optimisedRhinoChance: Int
) : StateSyncEngine {

    /**
     * Null before create, after close, and also after a failed create, because the old engine is
     * cleared before the new one is built.
     */
    private var engine: EngineImplementation? = null

    /**
     * Parses the engine's JSON into Map<String, StateSyncQueryState>, for both onStateChange and
     * mergeMigratedStates.
     */
    private val queryStatesAdapter =
        moshi.adapter<StateSyncQueryStates>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                QueryState.StateSyncQueryState::class.java
            )
        )

    /**
     * Last data applied by start or updateData; updateData compares against all three to skip
     * identical input.
     */
    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    /**
     * None means no active user, so observers receive nothing until startEngine publishes Some.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)
    private val queryStateSubject = BehaviorSubject.createDefault<StateSyncQueryStates>(emptyMap())
    /**
     * switchMap drops the previous user's inner stream whenever the id changes, so states are
     * never paired with a stale user.
     */
    private val queryStatesObservable = userIdSubject.switchMap(::userQueryStates)

    override fun getQueryStatesObservable(): Observable<Pair<String, StateSyncQueryStates>> = queryStatesObservable

    private fun userQueryStates(maybeUserId: Option<String>): Observable<Pair<String, StateSyncQueryStates>> = when (maybeUserId) {
        is None -> Observable.empty()
        is Some -> {
            val userId = maybeUserId.t

            // Because queryStateSubject replays its latest value, a new user immediately gets the
            // current state; distinctUntilChanged suppresses equal consecutive pairs.
            queryStateSubject.map { userId to it }.distinctUntilChanged()
        }
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> = getQueryStatesObservable()
        .map { (user, state) -> user to state.segments() }

    override fun engineScheduler(): Scheduler {
        return engineFactory.scheduler()
    }

    @Synchronized
    override fun close() {
        engine?.close()
        engine = null
    }

    @Synchronized
    override fun create(script: String) {
        // The previous engine is closed and detached first, so if the factory or script throws,
        // later calls see no engine.
        engine?.close()
        engine = null

        val newEngine = engineFactory.create(optimisedRhinoChance)

        // Callbacks are set before the script loads, so state changes or errors raised during
        // loading still reach the subjects and reporter.
        newEngine.setCallbacks(::onStateChange, ::onErrors)
        try {
            newEngine.create(script)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }

        if (newEngine is OptimisedRhinoEngineImplementation) {
            logger.d { "Optimised engine created" }
        } else {
            logger.d { "Standard engine created" }
        }

        engine = newEngine
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        val e = engine ?: error("Engine not initialized")
        try {
            e.setEventsCache(cachedEvents)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun updateInternalState(internal: StateSyncQueryStates) {
        val e = engine ?: error("Engine not initialized")
        try {
            // Only keys the engine has queries for are injected; e.g. internal {a, b} with
            // queryIds {a} passes {a}.
            val engineQueryIds = e.queryIds
            val internalToInject = internal.filterKeys { engineQueryIds.contains(it) }

            e.updateInternalState(internalToInject)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "Starting engine for $userId with session $sessionId" }
        val e = engine ?: error("Engine not initialized")
        startEngine(e, userId, sessionId, thirdParty, segments, lookalike)
        logger.d { "Engine started for session: $sessionId" }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        // Ignored unless userId is the currently published user, including while startEngine has
        // the user reset to None.
        if (!isUserId(userId)) return

        logger.d { "Update Session" }
        val e = engine ?: error("Engine not initialized")
        try {
            e.updateEnvironment(Environment(sessionId))
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        if (!isUserId(userId)) return

        // Don't re-run twice
        if (thirdParty == lastTpd && lookalike == lastLookalike && segments == lastSegments) return

        // Cached before the engine call, so an identical retry is skipped even if this update
        // throws.
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "Update Data for $userId with segments $segments" }

        val e = engine ?: error("Engine not initialized")
        try {
            // Unlike startEngine, the full segments set is passed here, not just those matching
            // engine query ids.
            e.updateEnvironment(mapDataToEnvironment(thirdParty, lookalike, segments))
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "Updating user session with $userId and $sessionId with segments $segments" }

        val e = engine ?: error("Engine not initialized")

        // Clears the previous user's cached events and internal state so nothing carries over to
        // the new user.
        e.setEventsCache(listOf())
        e.updateInternalState(emptyMap())

        // do not run engine
        updateExternalState(externalQueryState, evaluate = false)

        startEngine(e, userId, sessionId, thirdParty, segments, lookalike)

        logger.d { "Update user session completed for $sessionId" }
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "Processing events $events" }
        val e = engine ?: error("Engine not initialized")
        try {
            e.processEvents(events)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun calculateDelta(
        queryState: StateSyncQueryStates,
        lastSentState: StateSyncQueryStates
    ): String {
        logger.d { "Calculating Delta for states $queryState and $lastSentState" }
        return try {
            engine?.calculateDelta(queryState, lastSentState) ?: error("Engine not initialised.")
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun updateExternalState(externalState: String, evaluate: Boolean): String {
        logger.d { "Updating External State $externalState" }
        // Returns the state string the engine produced from externalState; with evaluate set, a
        // default Environment() update follows so the engine re-runs on the new state.
        val ret = engine?.let {
            val state = try {
                it.updateExternalState(externalState)
            } catch (oom: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(oom)
            }
            if (evaluate) {
                try {
                    it.updateEnvironment(Environment())
                } catch (oom: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(oom)
                }
            }
            state
        }

        // Reached with null only when no engine exists.
        return ret ?: error("Engine not initialised.")
    }

    @Synchronized
    override fun migrateDirect(legacyState: StateSyncQueryStates) {
        val e = engine ?: error("Engine not initialised.")
        try {
            e.migrateDirect(legacyState)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        val e = engine ?: error("Engine not initialised.")

        val lookalikeJson = asJsonMap(lookalike)
        // Built like mapDataToEnvironment but carries sessionId, and all segments become "1p"
        // entries.
        val integrationsJson = mapToSegmentsMap(thirdParty, segments)

        val environment = Environment(sessionId, null, integrationsJson, lookalikeJson)

        try {
            e.migrateViaCache(environment)
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
    }

    @Synchronized
    override fun mergeMigratedStates(): Pair<StateSyncQueryStates, String> {
        return try {
            // The first element of the engine's pair is JSON parsed into query states; the second
            // is passed through as is.
            engine?.mergeMigratedStates()?.let { (s, str) ->
                (queryStatesAdapter.fromJson(s) as StateSyncQueryStates) to str
            }
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        } ?: error("Engine not initialised.")
    }

    private fun startEngine(
        e: EngineImplementation,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Reset callback information
        userIdSubject.onNext(None)
        queryStateSubject.onNext(emptyMap())

        // Only pass on the segments the engine has queries for
        val queries = segments.intersect(e.queryIds)

        try {
            // Initialises with the session and empty integration and lookalike maps; the data
            // arrives in the following updateEnvironment.
            e.init(Environment(sessionId, null, emptyMap(), emptyMap()))
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }

        // The unfiltered segments are cached, so a following updateData with the same arguments is
        // skipped.
        lastTpd = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        try {
            e.updateEnvironment(mapDataToEnvironment(thirdParty, lookalike, queries))
        } catch (oom: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(oom)
        }
        // Published last, so observers attach only after the environment for this user has been
        // applied.
        userIdSubject.onNext(Some(userId))
    }

    private fun mapDataToEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment {
        val lookalikeJson = asJsonMap(lookalike)
        val integrationsJson = mapToSegmentsMap(thirdParty, segments)

        return Environment(null, null, integrationsJson, lookalikeJson)
    }

    private fun mapToSegmentsMap(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> =
        thirdParty.mapValues { tpSegments -> tpSegments.value.associate { it to true } }
            .toMutableMap()
            .also {
                it["1p"] = segments.associate { segment -> segment to true }
            }

    private fun asJsonMap(lookalike: LookalikeData): Map<String, Map<String, Map<String, Double>>> {
        // Each model id maps to {"1p": weights}; with duplicate ids, associate keeps the last
        // model.
        return lookalike.models.associate { model -> model.id to mapOf("1p" to model.weights) }
    }

    /**
     * False when no user is published, since orNull of None gives null.
     */
    private fun isUserId(userId: String) = userIdSubject.value?.orNull() == userId

    /**
     * A null parse result is published as an empty map, so observers always receive a map.
     */
    internal fun onStateChange(updatedQueries: String) =
        queryStateSubject.onNext(queryStatesAdapter.fromJson(updatedQueries) ?: emptyMap())

    /**
     * Engine error strings are forwarded unchanged to the error reporter.
     */
    internal fun onErrors(errors: String) = errorReporter.report(errors)
}
