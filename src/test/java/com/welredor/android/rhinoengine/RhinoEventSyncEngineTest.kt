package com.welredor.android.rhinoengine

import com.welredor.android.common.moshi.OptionAdapterFactory
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.ModelJsonAdapters
import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The event-sync engine's rules around the script: stored states and segments are cut to the
 * script's queries, deltas merge over the current states, and calls for another user are ignored.
 */
class RhinoEventSyncEngineTest {
    private val logger = object : Logger {
        override fun v(message: () -> String) {}
        override fun d(message: () -> String) {}
        override fun e(throwable: Throwable?, message: () -> String) {}
    }
    /**
     * The script's errors() calls reach the reporter, so this list records which script functions
     * ran.
     */
    private val calls = ArrayList<String>()
    private val reporter = object : ErrorReporter {
        override fun report(message: String, throwable: Throwable?) {
            calls.add(message)
        }
    }
    private val moshi = Moshi.Builder().add(ModelJsonAdapters).add(OptionAdapterFactory).build()

    @Test
    fun statesAreFilteredMergedAndKeptPerUser() {
        val engine = RhinoEventSyncEngine(moshi, RhinoEngineImplementationFactory(moshi), reporter, logger)

        // States and segments both name 1 and 9, but only 1 is among the script's query_ids.
        engine.updateScript(
            "user-1", "session-1", SCRIPT,
            mapOf("1" to EventSyncQueryState(true, null), "9" to EventSyncQueryState(true, null)),
            emptyList(), emptyList(), emptyMap(), setOf("1", "9"), LookalikeData(emptyList()), 10
        )
        // Query 9 is not in the script: its stored state and its segment are dropped.
        assertEquals(listOf("init [\"1\"]", "env {\"1p\":{\"1\":true}}"), calls.toList())
        // Cleared so later checks see only calls made after init.
        calls.clear()

        // The script's delta for query 2 merges over the stored state of query 1.
        engine.processEvents(emptyList())
        // The pair's second is the segment list. Query 1 stays because the delta names only query
        // 2.
        assertEquals(listOf(1, 2), engine.querySegmentsObservable().blockingFirst().second)

        // Another user's session update reaches no script function.
        calls.clear()
        // The user here is not the user-1 given to updateScript, so the update is ignored.
        engine.updateSession("user-2", "session-2", emptyList())
        assertEquals(emptyList<String>(), calls)
    }

    private companion object {
        // Reports each call it gets through errors(), so the test sees what reached the script.
        const val SCRIPT = """
            function query_ids() { return ["1", "2"]; }
            function init(queryStates, environment, history) { errors("init " + JSON.stringify(Object.keys(queryStates))); }
            function update_environment(e) { errors("env " + JSON.stringify(e.segments)); }
            function process_events(events) { errors("events"); state_change('{"2":{"matched":true}}'); }
        """
    }
}
