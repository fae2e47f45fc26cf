package com.welredor.android.rhinoengine

import com.welredor.android.engine.EngineImplementation
import com.welredor.android.engine.EngineImplementationFactory
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.StateSyncQueryStates
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Scheduler
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.NativeJSON
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.json.JsonParser
import kotlin.random.Random

/**
 * Runs a segment script in a Rhino context. The script defines the engine's functions (query_ids,
 * init, update_environment, process_events…) and calls back `state_change(delta)` and
 * `errors(errors)`. Arguments go in as JSON parsed by the script's side.
 */
@Suppress("TooManyFunctions")
internal open class RhinoEngineImplementation(moshi: Moshi) : EngineImplementation {

    /**
     * Moshi turns the models into JSON text, which the script's side parses back into JS values.
     */
    private val environmentAdapter = moshi.adapter(Environment::class.java)
    private val eventsAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
    private val statesAdapter = moshi.adapter<StateSyncQueryStates>(
        Types.newParameterizedType(Map::class.java, String::class.java, QueryState.StateSyncQueryState::class.java)
    )

    private val anyAdapter = moshi.adapter(Any::class.java)

    private val contextFactory = ContextFactory()
    /**
     * The one global scope all calls share; the script's functions live here. It is null after
     * close, and then every call throws.
     */
    private var scope: ScriptableObject? = inContext { it.initStandardObjects() }

    /**
     * Non-string ids are dropped, and a script answering no list gives an empty set.
     */
    override val queryIds: Set<String>
        get() = (call("query_ids") as? List<*>).orEmpty().mapNotNull { it as? String }.toSet()

    override fun setCallbacks(onStateChange: (String) -> Unit, onErrors: (String) -> Unit) {
        val s = openScope()
        // DONTENUM keeps the callbacks out of enumerations of the global scope.
        s.defineProperty("state_change", Callback(onStateChange), ScriptableObject.DONTENUM)
        s.defineProperty("errors", Callback(onErrors), ScriptableObject.DONTENUM)
    }

    override fun evaluate(script: String): Any? = inContext { cx ->
        toJava(cx.evaluateString(openScope(), script, "engine", 1, null))
    }

    override fun create(script: String) {
        // What the script defines stays in the shared scope, where later calls find it by name.
        evaluate(script)
    }

    override fun setEventsCache(events: List<Event>) {
        call("set_events_cache") { cx, s -> arrayOf(eventsToJs(cx, s, events)) }
    }

    override fun updateInternalState(internal: StateSyncQueryStates) {
        call("update_internal_state") { cx, s -> arrayOf(statesToJs(cx, s, internal)) }
    }

    override fun init(environment: Environment) {
        call("init") { cx, s -> arrayOf(environmentToJs(cx, s, environment)) }
    }

    override fun updateEnvironment(environment: Environment) {
        call("update_environment") { cx, s -> arrayOf(environmentToJs(cx, s, environment)) }
    }

    override fun processEvents(events: List<Event>) {
        call("process_events") { cx, s -> arrayOf(eventsToJs(cx, s, events)) }
    }

    override fun calculateDelta(queryState: StateSyncQueryStates, lastSentState: StateSyncQueryStates): String =
        jsonText(call("calculate_delta") { cx, s -> arrayOf(statesToJs(cx, s, queryState), statesToJs(cx, s, lastSentState)) })

    /**
     * Passed to the script as a JS string, not parsed like the other arguments.
     */
    override fun updateExternalState(externalState: String): String =
        jsonText(call("update_external_state") { _, _ -> arrayOf(externalState) })

    override fun migrateDirect(legacyState: StateSyncQueryStates) {
        call("migrate_direct") { cx, s -> arrayOf(statesToJs(cx, s, legacyState)) }
    }

    override fun migrateViaCache(environment: Environment) {
        call("migrate_via_cache") { cx, s -> arrayOf(environmentToJs(cx, s, environment)) }
    }

    override fun mergeMigratedStates(): Pair<String, String> {
        // The script answers [merged query states, external state].
        val merged = call("merge_migrated_states") as? List<*> ?: error("merge_migrated_states gave no pair")
        // Fewer than two entries throws on indexing. An entry that is a string is taken as JSON
        // text already.
        return jsonText(merged[0]) to jsonText(merged[1])
    }

    override fun close() {
        scope = null
    }

    /**
     * Open so a subclass can convert differently. The value is built in the given context and
     * scope.
     */
    protected open fun environmentToJs(cx: Context, scope: Scriptable, environment: Environment): Any? =
        JsonParser(cx, scope).parseValue(environmentAdapter.toJson(environment))

    protected open fun eventsToJs(cx: Context, scope: Scriptable, events: List<Event>): Any? =
        JsonParser(cx, scope).parseValue(eventsAdapter.toJson(events))

    protected open fun statesToJs(cx: Context, scope: Scriptable, states: StateSyncQueryStates): Any? =
        JsonParser(cx, scope).parseValue(statesAdapter.toJson(states))

    private fun call(name: String, args: (Context, Scriptable) -> Array<Any?> = { _, _ -> emptyArray() }): Any? =
        inContext { cx ->
            val s = openScope()
            // Arguments are built inside the same context that runs the call.
            toJava(ScriptableObject.callMethod(cx, s, name, args(cx, s)))
        }

    private fun openScope(): ScriptableObject = scope ?: error("Engine closed")

    /**
     * Each use enters a Context on the current thread and leaves it afterwards, since Rhino
     * contexts belong to one thread.
     */
    private fun <T> inContext(block: (Context) -> T): T = contextFactory.call { cx ->
        // Interpreted mode: Android can't load generated bytecode, and it needs less stack.
        cx.optimizationLevel = -1
        // ES6 language level for the script's syntax.
        cx.languageVersion = Context.VERSION_ES6
        block(cx)
    } as T

    /**
     * JS values as plain Java ones: arrays as lists, objects as maps, strings as String, undefined as null.
     */
    private fun toJava(value: Any?): Any? = when (value) {
        // Rhino arrays are Lists and its objects are Maps, so both are converted recursively, with
        // keys turned into strings (index 0 becomes "0"). Numbers and booleans pass through
        // unchanged.
        null, is Undefined -> null
        is CharSequence -> value.toString()
        is List<*> -> value.map { toJava(it) }
        is Map<*, *> -> value.entries.associate { it.key.toString() to toJava(it.value) }
        else -> value
    }

    /**
     * A string result as it is; anything else as its JSON text.
     */
    private fun jsonText(value: Any?): String = when (value) {
        is String -> value
        else -> anyAdapter.toJson(value)
    }

    /**
     * A function the script calls with one argument; objects are handed over as JSON text.
     */
    private inner class Callback(private val target: (String) -> Unit) : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any {
            val arg = args.firstOrNull()
            // A string is passed unchanged. Any other value is stringified, so an object arrives
            // as its JSON text.
            target(if (arg is CharSequence) arg.toString() else NativeJSON.stringify(cx, scope, arg, null, null).toString())
            // The script sees undefined as the callback's result.
            return Undefined.instance
        }
    }
}

/**
 * Makes the engine implementations, all run on one engine thread.
 */
internal class RhinoEngineImplementationFactory(
    private val moshi: Moshi,
    override val engineTracker: EngineTracker? = null,
    private val random: Random = Random.Default
) : EngineImplementationFactory {
    /**
     * Lazy: one EngineScheduler is made on first use and shared by every engine this factory
     * creates.
     */
    private val scheduler by lazy { EngineScheduler() }

    /**
     * A chance of 0 or less never picks the optimised engine; 100 or more always does.
     */
    override fun create(optimisedChance: Int): EngineImplementation =
        // A chance of 30 picks the optimised engine for draws 0..29 out of 0..99.
        if (random.nextInt(PERCENT) < optimisedChance) {
            OptimisedRhinoEngineImplementation(moshi)
        } else {
            RhinoEngineImplementation(moshi)
        }

    override fun scheduler(): Scheduler = scheduler

    private companion object {
        const val PERCENT = 100
    }
}
