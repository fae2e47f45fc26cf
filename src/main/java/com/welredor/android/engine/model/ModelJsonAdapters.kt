package com.welredor.android.engine.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapters for the engine's models, in the field names the segment script reads and writes.
 */
@Suppress("UNCHECKED_CAST")
internal object ModelJsonAdapters {
    @ToJson
    fun environmentToJson(environment: Environment): Map<String, Any?> = mapOf(
        "sessionId" to environment.sessionId,
        "viewId" to environment.viewId,
        "segments" to environment.segments,
        "lookalikeModels" to environment.lookalikeModels
    )

    /**
     * A missing field becomes null. A field of the wrong type fails the String cast at once, but
     * the map casts are unchecked, so nested values of another type fail only when used.
     */
    @FromJson
    fun environmentFromJson(json: Map<String, Any?>): Environment = Environment(
        json["sessionId"] as String?,
        json["viewId"] as String?,
        json["segments"] as Map<String, Map<String, Boolean>>?,
        json["lookalikeModels"] as Map<String, Map<String, Map<String, Double>>>?
    )

    /**
     * Event fields go out in snake case (session_id, view_id), unlike Environment's camel case.
     */
    @ToJson
    fun eventToJson(event: Event): Map<String, Any?> = mapOf(
        "name" to event.name,
        "properties" to event.properties,
        "time" to event.time,
        "session_id" to event.sessionId,
        "view_id" to event.viewId
    )

    /**
     * name, time, session_id and view_id are required, and a missing one throws; missing
     * properties become an empty map.
     */
    @FromJson
    fun eventFromJson(json: Map<String, Any?>): Event = Event(
        json["name"] as String,
        json["properties"] as Map<String, Any>? ?: emptyMap(),
        // JSON numbers arrive as doubles.
        (json["time"] as Number).toLong(),
        json["session_id"] as String,
        json["view_id"] as String
    )

    @ToJson
    fun eventSyncQueryStateToJson(state: QueryState.EventSyncQueryState): Map<String, Any?> =
        mapOf("matched" to state.matched, "state" to state.state)

    /**
     * Only a JSON true counts as matched; an absent field or any other value is false.
     */
    @FromJson
    fun eventSyncQueryStateFromJson(json: Map<String, Any?>): QueryState.EventSyncQueryState =
        QueryState.EventSyncQueryState(json["matched"] == true, json["state"])

    @ToJson
    fun stateSyncQueryStateToJson(state: QueryState.StateSyncQueryState): Map<String, Any?> = mapOf(
        "checksum" to state.checksum,
        "tags" to state.tags,
        "state" to state.state,
        "result" to state.result,
        "activations" to state.activations
    )

    /**
     * Only checksum is required; each other missing field defaults to an empty map or list.
     */
    @FromJson
    fun stateSyncQueryStateFromJson(json: Map<String, Any?>): QueryState.StateSyncQueryState =
        QueryState.StateSyncQueryState(
            json["checksum"] as String,
            json["tags"] as Map<String, Any>? ?: emptyMap(),
            json["state"] ?: emptyMap<String, Any>(),
            json["result"] as Map<String, Any>? ?: emptyMap(),
            json["activations"] as List<Any>? ?: emptyList()
        )
}
