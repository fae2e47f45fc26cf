package com.welredor.android.rhinoengine

import com.welredor.android.common.moshi.OptionAdapterFactory
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.ModelJsonAdapters
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The optimised engine hands the script native objects: segment ids, numeric-looking keys, must
 * still be found by name, or the script sees no segment at all.
 */
class RhinoStateSyncEngineTest {
    private val logger = object : Logger {
        override fun v(message: () -> String) {}
        override fun d(message: () -> String) {}
        override fun e(throwable: Throwable?, message: () -> String) {}
    }
    private val reporter = object : ErrorReporter {
        // Any reported error fails the test, so a failing script cannot pass as a missing segment.
        override fun report(message: String, throwable: Throwable?) = throw AssertionError(message)
    }
    private val moshi = Moshi.Builder().add(ModelJsonAdapters).add(OptionAdapterFactory).build()

    @Test
    fun optimisedEngineSeesNumericSegmentKeys() {
        val engine = RhinoStateSyncEngine(moshi, RhinoEngineImplementationFactory(moshi), reporter, logger, 100)
        engine.create(SCRIPT)

        // Segment ids are strings. The script looks up "101" by name, so 5 on its own would not
        // match.
        engine.start("user-1", "session-1", emptyMap(), setOf("101", "5"), LookalikeData(emptyList()))

        // The user id is paired with the matched query ids as numbers.
        assertEquals("user-1" to listOf(101), engine.querySegmentsObservable().blockingFirst())
    }

    private companion object {
        // Query 101 holds while the first-party segment 101 is in the environment.
        const val SCRIPT = """
            function query_ids() { return ["101"]; }
            function init(environment) {}
            function update_environment(e) {
                var inSegment = e.segments["1p"]["101"] === true;
                state_change(JSON.stringify({ "101": { checksum: "c1", tags: {}, state: {}, result: { "1p": inSegment }, activations: [] } }));
            }
        """
    }
}
