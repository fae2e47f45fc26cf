package com.welredor.android

import android.content.Context
import android.os.Build
import androidx.room.Room
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.common.moshi.OptionAdapterFactory
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.Configuration
import com.welredor.android.db.WelredorDatabase
import com.welredor.android.engine.StoredScriptProvider
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.ModelJsonAdapters
import com.welredor.android.errorreporting.ErrorReporterImpl
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.FunctionQueue
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Session
import com.welredor.android.internal.WrappedTriggerAction
import com.welredor.android.logging.AndroidLogger
import com.welredor.android.metrics.ApiFunction
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.rhinoengine.RhinoEngineImplementationFactory
import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import java.io.File
import java.util.UUID

/**
 * The SDK's front door: tracks the app's pages and events into the workspace's segment engine and
 * gives the user's current segments as reactions (e.g. "dfp" for ad targeting).
 */
class Welredor(context: Context, workspaceId: UUID, apiKey: UUID) {
    private val logger = AndroidLogger(debug = false)
    /**
     * One clock is shared by metrics, error reports, the activity tracker and running sessions, so
     * their times agree.
     */
    private val clock: () -> Long = System::currentTimeMillis
    private val moshi = Moshi.Builder().add(ModelJsonAdapters).add(OptionAdapterFactory).build()
    private val metricTracker = MetricTracker(logger, clock)
    /**
     * The user id is read or made at construction, on the calling thread.
     */
    private val session = Session(storedUserId(context, workspaceId))
    /**
     * One script file per workspace under the app's files directory.
     */
    private val scriptProvider = StoredScriptProvider(File(context.filesDir, "welredor/$workspaceId.js"))
    private val configProvider = object : ConfigProvider {
        // A fixed configuration is used, and no other configuration is read here.
        override val configuration: Observable<Configuration> = Observable.just(DEFAULT_CONFIGURATION)
    }
    /**
     * One database per workspace. Room opens it only on first access.
     */
    private val database = Room.databaseBuilder(context, WelredorDatabase::class.java, "welredor-$workspaceId").build()
    private val errorReporter = ErrorReporterImpl(
        configProvider,
        scriptProvider,
        database.errorDao(),
        object : UserIdProvider {
            override fun userIdObservable(): Observable<String> = Observable.just(session.userId)
        },
        object : UserAgentProvider {
            // Empty when the system property is not set.
            override val userAgent: String = System.getProperty("http.agent").orEmpty()
        },
        Build.MANUFACTURER.orEmpty(),
        Build.VERSION.RELEASE.orEmpty(),
        context.packageName,
        appVersion(context),
        logger,
        clock
    )
    private val engine = RhinoEventSyncEngine(moshi, RhinoEngineImplementationFactory(moshi), errorReporter, logger)
    private val functionQueue = FunctionQueue(engine.engineScheduler(), errorReporter)

    /**
     * Written on the engine scheduler and read from other threads, hence volatile.
     */
    @Volatile
    private var running: RunningDependencies? = null
    /**
     * A session restart is asked for after 30 minutes without activity. Until the engine runs,
     * running is null and the call does nothing.
     */
    private val activityTracker = ActivityTracker(SESSION_TIMEOUT_MS, clock) { running?.startSession() }

    /**
     * The user's current segments by reaction: "dfp" holds the segment ids for ad targeting.
     */
    @Volatile
    var currentReactions: Map<String, Any> = emptyMap()
        /**
         * Written from the segments subscription and read from any thread.
         */
        private set

    init {
        // Each update replaces the whole map, and the map holds only the "dfp" entry.
        engine.querySegmentsObservable().subscribe { (_, segments) -> currentReactions = mapOf(DFP to segments) }
        // Only the first stored script is taken; later script changes do not reach the engine
        // through this subscription.
        scriptProvider.script
            .firstOrError()
            .observeOn(engine.engineScheduler())
            .subscribe(
                { script ->
                    engine.updateScript(
                        session.userId,
                        session.sessionId,
                        script,
                        emptyMap(),
                        emptyList(),
                        emptyList(),
                        emptyMap(),
                        emptySet(),
                        LookalikeData(emptyList()),
                        DEFAULT_CONFIGURATION.eventsCacheSizeLimit
                    )
                    // The queue is started only after the engine has its script.
                    val dependencies = RunningDependencies(engine, session, clock)
                    running = dependencies
                    functionQueue.start(dependencies)
                },
                { errorReporter.report("Could not start the segment engine", it) }
            )
    }

    /**
     * Tracks a view of the page titled [title]; close the result when the page is left.
     */
    fun trackPage(properties: EventProperties, title: String): PageTracker =
        metricTracker.trackApiCall(ApiFunction.TRACK_PAGE) {
            // The page starts through the same queue as events; close it when the page is left.
            PageTracker(
                WrappedTriggerAction(metricTracker, activityTracker, functionQueue) { it.startPage(properties.toMap(), title) }
            )
        }

    /**
     * Each call makes a new tracker, and all of them feed the same queue.
     */
    fun eventTracker(): EventTracker = EventTracker { name, properties ->
        metricTracker.trackApiCall(ApiFunction.TRACK_EVENT) {
            functionQueue.queueFunction {
                // Tracking counts as activity, which can start a new session before the event is
                // sent.
                activityTracker.trackActivity()
                it.track(name, properties.toMap())
            }
        }
    }

    private companion object {
        const val DFP = "dfp"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
         */
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val USER_ID = "user_id"

        /**
         * Limits used until the workspace's configuration is known: 500 cached events, 10 stored
         * errors per hour.
         */
        val DEFAULT_CONFIGURATION = Configuration(eventsCacheSizeLimit = 500, errorQuotaLimit = 10, errorQuotaPeriodInSeconds = 3600)

        /**
         * The anonymous id of this install's user, made on first use and kept per workspace.
         */
        fun storedUserId(context: Context, workspaceId: UUID): String {
            val preferences = context.getSharedPreferences("welredor-$workspaceId", Context.MODE_PRIVATE)
            // Made once and then read back on later launches. It is kept per workspace, so two
            // workspaces get different ids.
            return preferences.getString(USER_ID, null) ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(USER_ID, it).apply()
            }
        }

        /**
         * A null versionName becomes an empty string.
         */
        fun appVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
