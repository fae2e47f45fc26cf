/*
 * Converts the engine's Kotlin inputs (environment, events and query-state maps) into Rhino
 * scriptable objects and arrays, and plugs these converters into a RhinoEngineImplementation
 * subclass. Maps, lists and StateSyncQueryState values recurse into each other through the
 * toNativeJs overloads, so nested data becomes nested JS objects and arrays. Every builder takes
 * the same Context and scope and creates its objects in that scope.
 */
package com.welredor.android.rhinoengine

import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.StateSyncQueryStates
import com.squareup.moshi.Moshi
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Only non-null fields become properties, so a missing sessionId reads as undefined in the script
 * rather than null.
 */
private fun Environment.toNativeObject(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val environment = AlwaysStringKeyObject(scope)

    if (this.sessionId != null) {
        environment.defineProperty("sessionId", this.sessionId, ScriptableObject.EMPTY)
    }

    if (this.viewId != null) {
        environment.defineProperty("viewId", this.viewId, ScriptableObject.EMPTY)
    }

    if (this.segments != null) {
        environment.defineProperty("segments", this.segments.toNativeJs(context, scope), ScriptableObject.EMPTY)
    }

    if (this.lookalikeModels != null) {
        environment.defineProperty("lookalikeModels", this.lookalikeModels.toNativeJs(context, scope), ScriptableObject.EMPTY)
    }

    return environment
}

private fun Event.toNativeObject(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val event = AlwaysStringKeyObject(scope)

    // All five fields are always defined; the keys here are snake_case, while the environment uses
    // camelCase.
    event.defineProperty("name", this.name, ScriptableObject.EMPTY)
    event.defineProperty("properties", this.properties.toNativeJs(context, scope), ScriptableObject.EMPTY)
    event.defineProperty("time", this.time, ScriptableObject.EMPTY)
    event.defineProperty("session_id", this.sessionId, ScriptableObject.EMPTY)
    event.defineProperty("view_id", this.viewId, ScriptableObject.EMPTY)

    return event
}

/**
 * Copies each entry as a property, recursing into nested maps, lists and StateSyncQueryState
 * values; for example, {a: [1, {b: true}]} becomes a JS object whose a is a JS array holding 1 and
 * an object. The casts assume nested maps have String keys.
 */
private fun Map<String, Any>.toNativeJs(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val obj = AlwaysStringKeyObject(scope)

    this.keys.forEach { key ->
        val primoHack = this.get(key)
        when (primoHack) {
            is Map<*, *> ->
                obj.defineProperty(key, (primoHack as Map<String, Any>).toNativeJs(context, scope), ScriptableObject.EMPTY)
            is List<*> ->
                obj.defineProperty(key, (primoHack as List<Any>).toNativeJs(context, scope), ScriptableObject.EMPTY)
            is QueryState.StateSyncQueryState ->
                obj.defineProperty(key, primoHack.toNativeJs(context, scope), ScriptableObject.EMPTY)
            else -> {
                // Any other value, whatever its type, is stored unchanged, unlike the list
                // converter, which turns unknown types into null.
                obj.defineProperty(key, primoHack, ScriptableObject.EMPTY)
            }
        }
    }

    return obj
}

private fun QueryState.StateSyncQueryState.toNativeJs(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val obj = AlwaysStringKeyObject(scope)

    obj.defineProperty("checksum", this.checksum, ScriptableObject.EMPTY)
    obj.defineProperty("tags", this.tags.toNativeJs(context, scope), ScriptableObject.EMPTY)
    // The state may be a map, a list or a scalar, so it goes through mapQueryState rather than a
    // fixed converter.
    obj.defineProperty("state", this.state.mapQueryState(context, scope), ScriptableObject.EMPTY)
    obj.defineProperty("result", this.result.toNativeJs(context, scope), ScriptableObject.EMPTY)
    obj.defineProperty("activations", this.activations.toNativeJs(context, scope), ScriptableObject.EMPTY)

    return obj
}

/**
 * Unsupported types map to null, so the state property is then defined as null.
 */
private fun Any.mapQueryState(context: Context, scope: Scriptable): Any? {
    return when (this) {
        is Map<*, *> -> (this as Map<String, Any>).toNativeJs(context, scope)
        is List<*> -> (this as List<Any>).toNativeJs(context, scope)
        is Number, is String, is Boolean -> this
        else -> null
    }
}

/**
 * Keeps list order and length: elements of unsupported types become null in place, so [1, x, "s"]
 * with an unknown x yields [1, null, "s"].
 */
private fun List<Any>.toNativeJs(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val items = this.map {
        when (it) {
            is Map<*, *> -> (it as Map<String, Any>).toNativeJs(context, scope)
            is List<*> -> (it as List<Any>).toNativeJs(context, scope)
            is Number, is String -> it
            is Boolean -> it
            else -> null
        }
    }.toTypedArray()

    val array = context.newArray(scope, items)

    return array
}

/**
 * Each event becomes one JS object at the same index, and the result is a Rhino array in the given
 * scope.
 */
internal fun List<Event>.toNativeArray(
    context: Context,
    scope: Scriptable,
): Scriptable {
    val events = this.map {
        // Converts event to JS object
        it.toNativeObject(context, scope)
    }.toTypedArray()

    val array = context.newArray(scope, events)

    return array
}

/**
 * The engine with its arguments built directly as JS objects instead of going through JSON text,
 * which saves serialising and parsing every environment, event list and state map.
 */
internal class OptimisedRhinoEngineImplementation(moshi: Moshi) : RhinoEngineImplementation(moshi) {
    /**
     * Each override takes the Context and scope it is given and returns the JS value directly;
     * statesToJs resolves to one of the toNativeJs overloads above.
     */
    override fun environmentToJs(cx: Context, scope: Scriptable, environment: Environment): Any? =
        environment.toNativeObject(cx, scope)

    override fun eventsToJs(cx: Context, scope: Scriptable, events: List<Event>): Any? =
        events.toNativeArray(cx, scope)

    override fun statesToJs(cx: Context, scope: Scriptable, states: StateSyncQueryStates): Any? =
        states.toNativeJs(cx, scope)
}
