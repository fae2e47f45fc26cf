/*
 * Runs one script-driven event-sync engine for the current user and keeps it fed with data until
 * the returned stream is disposed. `run` waits briefly for identify aliases, then builds an engine
 * and initialises it in a single pass: it gathers the script, the stored query states, the user's
 * events, third-party data, lookalikes, segments, network status and the cache limit. After that,
 * several long-lived streams run side by side. They forward and persist the engine's query states,
 * reapply new scripts, move events in and out, and push data changes. The repository, the
 * query-state subject and the event DAO are shared between the initialisation pass and these
 * streams.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.Tuple7
import arrow.core.Tuple9
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.LatestEventTimeRepository
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.identify.AliasPropertiesPublisher
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.db.model.AliasInfo
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Triple

/**
 * The single engine built in `run` is passed to the helpers under several roles: state tracker,
 * scheduler and query-state provider. Each role therefore acts on the same instance.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class EventSyncManager(
    private val moshi: Moshi,
    private val queryStatesSubject: BehaviorSubject<Pair<String, Map<String, QueryState>>>,
    private val sessionIdProvider: SessionIdProvider,
    private val scriptProvider: ScriptProvider,
    private val configProvider: ConfigProvider,
    private val eventFetcher: EventFetcher,
    private val eventProcessor: EventProcessor,
    private val segmentEventProcessor: SegmentEventProcessor,
    private val lookalikeProvider: LookalikeDataProvider,
    private val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    private val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    private val eventDao: EventDao,
    private val aliasPublisher: AliasPublisher,
    private val aliasPropertiesPublisher: AliasPropertiesPublisher,
    private val repository: NamedRepositoryAdapter<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    private val latestFetchedEventTimeRepository: LatestEventTimeRepository,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val metricTracker: MetricTracker,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineFactory: EngineImplementationFactory
) : EngineManager {
    /**
     * `hide()` exposes only an Observable, so outside callers cannot cast it back to the subject
     * and push states into it.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>> = queryStatesSubject.hide()

    // Wait 1 second, then take the first published aliases
    // If they are not published within the timeout, continue with no aliases
    private fun waitForIdentify(): Single<List<AliasInfo>> =
        Single.timer(1, TimeUnit.SECONDS)
            .flatMap {
                // Any error from `publishFirst` becomes an empty list, not just the timeout. With
                // the 1 second timer, aliases that appear later than about 6 seconds are not used
                // here.
                aliasPublisher.publishFirst()
                    .timeout(TIMEOUT_FOR_IDENTIFY_IN_MS, TimeUnit.MILLISECONDS)
                    .onErrorReturnItem(emptyList())
            }

    /**
     * The returned Completable does not complete on its own, because the engine stream is kept
     * open with `never()`. It ends only on error or disposal, and both run `doFinally`, which
     * closes the engine.
     */
    override fun run(): Completable {
        // The side streams in the merge are subscribed together with the engine stream, so
        // disposing `run` disposes them as well.
        return waitForIdentify().flatMapCompletable { aliases ->
            Observable.merge(
                createEngine().flatMapObservable { engine ->
                    Observable.just(engine).concatWith(Observable.never()).doFinally { engine.close() }
                },
                thirdPartyDataProcessor.process().toObservable(),
                aliasPublisher.publishChanges(aliases).toObservable(),
                aliasPropertiesPublisher.publish().toObservable()
            )
                .doOnNext { logger.v { "Engine created" } }
                .compose(initializeEngine())
                .doOnNext { logger.v { "Engine initialised" } }
                .flatMapCompletable { (engine, tpd, lookalikes, segments) ->
                    Completable.defer {
                        // All streams are subscribed at once. If one of them fails, the whole
                        // `run` fails and the engine is closed. `defer` reads the stored query
                        // state only at subscription time; when nothing is stored, the third-party
                        // processor gets an empty user id and an empty map.
                        Completable.mergeArray(
                            handleQueryStatesChange(engine),
                            handleScriptChanges(engine, engine),
                            serializeQueryStates(engine),
                            eventFetcher.monitor(engine, engine),
                            eventProcessor.process(engine, engine, engine),
                            segmentEventProcessor.process(object : QueryStateProvider {
                                // The map only rebuilds each pair so that the stream has the wider
                                // `QueryState` type this interface declares.
                                override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>
                                    get() = engine.queryStatesObservable.map { it.first to it.second }
                            }),
                            thirdPartyDataEventProcessor.process(
                                repository.get().toOption().map { it.first to it.second }.getOrElse { "" to emptyMap() },
                                engine
                            ),
                            handleDataChange(engine, engine, tpd, lookalikes, segments)
                        )
                    }
                }
        }
    }

    /**
     * `fromCallable` delays building the engine until subscription, so each subscription creates
     * its own instance.
     */
    private fun createEngine(): Single<EventSyncEngine> =
        // The engine is closed in run once the stream is disposed
        Single.fromCallable<EventSyncEngine> {
            RhinoEventSyncEngine(
                moshi,
                engineFactory,
                errorReporter,
                logger
            )
        }

    /**
     * For each engine, the transformer reads the first session value and then fetches every input
     * once, in parallel. It applies them in one `updateScript` call on the engine scheduler and
     * only then writes events to the DAO. The emitted tuple gives `handleDataChange` the baseline
     * the engine was started with.
     */
    private fun initializeEngine(): ObservableTransformer<EventSyncEngine, Tuple4<EventSyncEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> =
        ObservableTransformer { source ->
            source.flatMapSingle { engine ->
                sessionIdProvider.sessionIdObservable().firstOrError()
                    .flatMap { userIdAndSessionId ->
                        val scriptObservable = scriptProvider.script
                            .firstOrError()
                            .printDeveloperMessageOnError(logger, "fetching script")
                            .printDeveloperMessageOnSuccess(logger) { "Fetched script" }
                        // The segment processor is seeded in `doOnSuccess` before
                        // `segmentStateObservable()` is read in the following `flatMap`. That read
                        // therefore comes after the processor has seen the stored state and
                        // events.
                        val userAndQueryStatesObservable = getEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                            .doOnSuccess { (queryState, userEvents) ->
                                // Initializes the segment manager with the previous query state
                                segmentEventProcessor.initialiseWithUser(userIdAndSessionId.userId, queryState)
                                // Cached events are fed before unprocessed ones, as one sequence.
                                segmentEventProcessor.processEvents(userIdAndSessionId.userId, (userEvents.cached + userEvents.unprocessed).map(EventEntity::mapToEvent).asSequence())
                            }
                            .flatMap { (queryState, userEvents) ->
                                segmentEventProcessor.segmentStateObservable()
                                    .firstOrError()
                                    .map { Triple(queryState, userEvents, it) }
                            }
                        // Each of these takes only the value current at initialisation; later
                        // changes reach the engine through `handleDataChange`.
                        val tpdObservable = thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError()
                        val lookalikesObservable = lookalikeProvider.lookalikeData().firstOrError()
                        // Any status other than `NOT_CONNECTED` counts as online.
                        val connectionStatusObservable = networkConnectivityProvider.observable.firstOrError()
                            .map { it != NetworkConnectivityProvider.Status.NOT_CONNECTED }
                        val eventLimitSizeObservable = configProvider.configuration.firstOrError().map { it.eventsCacheSizeLimit }

                        // `zip` waits for all six inputs. An error in any of them fails
                        // initialisation and with it the whole `run`.
                        Singles.zip(
                            scriptObservable,
                            userAndQueryStatesObservable,
                            tpdObservable,
                            lookalikesObservable,
                            connectionStatusObservable,
                            eventLimitSizeObservable
                        ) { script, (queryStates, userEvents, userIdAndSegments), tpd, lookalike, isOnline, maxCachedEvents ->
                            Tuple9(script, userIdAndSessionId, queryStates, userEvents, tpd, lookalike, userIdAndSegments, isOnline, maxCachedEvents)
                        }
                            .observeOn(engine.engineScheduler())
                            .doOnSuccess { (script, userIdAndSessionId, queryStates, userEvents, tpd, lookalike, userIdAndSegments, isOnline, maxCachedEvents) ->
                                metricTracker.trackTime({
                                    // This runs on the engine scheduler because of the `observeOn`
                                    // above, and its duration is recorded as the initialisation
                                    // time.
                                    engine.updateScript(
                                        userIdAndSessionId.userId,
                                        userIdAndSessionId.sessionId,
                                        script,
                                        queryStates,
                                        userEvents.cached.map(EventEntity::mapToEvent),
                                        userEvents.unprocessed.map(EventEntity::mapToEvent),
                                        tpd,
                                        userIdAndSegments.second,
                                        lookalike,
                                        maxCachedEvents
                                    )
                                }, { time -> Metric.engineInitialisationTime(time) })
                                metricTracker.trackMemory()
                                metricTracker.trackMetric(Metric.initialisation(isOnline))
                                // For a user with no matching stored state, this measures the
                                // empty state that `getEventsAndQueryStatesForUser` has just
                                // stored.
                                trackQueryStateSize()
                                // Cached events are written back only when the fetch result asks
                                // for it, while unprocessed events are always inserted. Both
                                // inserts are bounded by `maxCachedEvents`.
                                if (userEvents.persistCachedEvents) {
                                    eventDao.insertEvents(maxCachedEvents, *userEvents.cached.toTypedArray())
                                }
                                eventDao.insertEvents(maxCachedEvents, *userEvents.unprocessed.toTypedArray())
                                // The latest fetched time is saved only after the events are in
                                // the DAO.
                                latestFetchedEventTimeRepository.setLatestEventTime(userIdAndSessionId.userId, userEvents.latestFetchedEventTime)
                            }
                            .map { (_, _, _, _, tpd, lookalike, userIdAndSegments, _, _) -> Tuple4(engine, tpd, lookalike, userIdAndSegments) }
                    }
            }
        }

    /**
     * A stored state counts only if it belongs to the current user. For example, with a state
     * stored for "A" and current user "B", the stored state is overwritten with ("B", empty map)
     * and the new-user fetch is used.
     */
    private fun getEventsAndQueryStatesForUser(currentUserId: String): Single<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.UserEvents>> {
        val storedQueryState = repository.get()
            .toOption()
            .filter { it.first == currentUserId }

        return when (storedQueryState) {
            is None -> {
                // Store an empty query state for the new user
                repository.store(currentUserId to emptyMap())
                // `store` runs immediately when this method is called, before the returned Single
                // is subscribed.
                eventFetcher.fetchEventsForNewUser(currentUserId, false).map { emptyMap<String, QueryState.EventSyncQueryState>() to it }
            }
            is Some -> eventFetcher.fetchEventsForExistingUser(currentUserId, false).map { storedQueryState.t.second to it }
        }
    }

    /**
     * The initial values are inserted with `startWith`. `distinctUntilChanged` then drops a first
     * combined triple equal to them, and `skip(1)` drops the inserted baseline itself. For
     * example, with baseline (T, L, S), an emitted (T, L, S) is dropped and a later (T2, L, S)
     * reaches `updateData`. Nothing passes until all three sources have emitted.
     */
    private fun handleDataChange(
        engine: EventSyncEngineStateTracker,
        engineScheduler: EngineScheduler,
        tpd: Map<String, List<String>>,
        lookalikes: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    ): Completable =
        // Skip the initial data, the engine has already been given it
        Observables.combineLatest(
            thirdPartyDataProcessor.thirdPartyDataObservable(),
            lookalikeProvider.lookalikeData(),
            segmentEventProcessor.segmentStateObservable()
        )
            .startWith(Triple(tpd, lookalikes, userIdAndSegments))
            .distinctUntilChanged()
            .skip(1)
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (data, lookalike, userIdAndSegments) ->
                engine.updateData(userIdAndSegments.first, data, lookalike, userIdAndSegments.second)
            }
            .ignoreElements()

    /**
     * Only forwards each engine query state to the shared subject, on the io scheduler;
     * persistence is handled separately in `serializeQueryStates`.
     */
    private fun handleQueryStatesChange(queryStateProvider: EventSyncQueryStateProvider): Completable =
        queryStateProvider.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext(queryStatesSubject::onNext)
            .ignoreElements()

    // When the script changes, update the engine with the new script and the user's processed events
    private fun handleScriptChanges(engine: EventSyncEngineStateTracker, engineScheduler: EngineScheduler): Completable =
        scriptProvider.script
            .skip(1)
            .switchMapSingle { script ->
                val userAndCachedEvents =
                    sessionIdProvider
                        .sessionIdObservable()
                        .firstOrError()
                        .flatMap { userIdAndSessionId ->
                            eventDao.processedEventsForUser(userIdAndSessionId.userId)
                                .map { it.map(EventEntity::mapToEvent) }
                                .map { userIdAndSessionId to it }
                        }

                // The first script was already applied during initialisation, hence the `skip(1)`.
                // `switchMapSingle` drops the gathering for a script once a newer one arrives, so
                // only the latest script is applied. Every input is read fresh, including the
                // processed events the DAO holds for the current session's user.
                Singles.zip(
                    userAndCachedEvents,
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    networkConnectivityProvider.observable.map { it != NetworkConnectivityProvider.Status.NOT_CONNECTED }.firstOrError(),
                    configProvider.configuration.map { it.eventsCacheSizeLimit }.firstOrError()
                ) { (userIdAndSessionId, events), thirdPartyData, lookalikeData, isOnline, eventsCacheSizeLimit ->
                    Tuple7(script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, eventsCacheSizeLimit)
                }
            }
            .observeOn(engineScheduler.engineScheduler())
            .doOnNext { (script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, eventsCacheSizeLimit) ->
                metricTracker.trackTime(
                    {
                        // On a script change the processed events from the DAO are passed as the
                        // cached events, while query states, unprocessed events and segments are
                        // passed empty.
                        engine.updateScript(
                            userIdAndSessionId.userId,
                            userIdAndSessionId.sessionId,
                            script,
                            emptyMap(),
                            events,
                            emptyList(),
                            thirdPartyData,
                            emptySet(),
                            lookalikeData,
                            eventsCacheSizeLimit
                        )

                        // The segment processor gets the same processed events after the engine
                        // update; this is inside `trackTime`, so it counts toward the script
                        // update time.
                        segmentEventProcessor.processEvents(userIdAndSessionId.userId, events.asSequence())
                    },
                    { time -> Metric.scriptUpdateTime(time) }
                )
                // A script change reports the same initialisation metric as the first start, but
                // it does not record the query-state size.
                metricTracker.trackMetric(Metric.initialisation(isOnline))
                metricTracker.trackMemory()
            }
            .ignoreElements()

    /**
     * Subscribes to the engine's query states separately from `handleQueryStatesChange` and stores
     * each one on the io scheduler.
     */
    private fun serializeQueryStates(engine: EventSyncQueryStateProvider): Completable =
        engine.queryStatesObservable
            .observeOn(Schedulers.io())
            .doOnNext {
                // The state is stored before the size is measured, so the metric reflects the
                // state just written.
                repository.store(it)
                trackQueryStateSize()
            }
            .ignoreElements()

    private fun trackQueryStateSize() {
        // A missing raw value counts as length 0. The metric receives the string's character
        // count.
        val rawQueryState = repository.getRaw() ?: ""
        metricTracker.trackMetric(Metric.queryStateSizeTotalInBytes(rawQueryState.length))
    }

    companion object {
        /**
         * This timeout starts after the 1 second timer in `waitForIdentify`.
         */
        private const val TIMEOUT_FOR_IDENTIFY_IN_MS = 5000L
    }
}
