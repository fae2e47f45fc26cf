/*
 * Conversion helpers shared by the database mappers. They map page-info cursors both ways between
 * DTO and Realm entity, and convert tracking metadata between a Gson JsonObject and a Realm string
 * dictionary. Null input becomes null page info, an empty dictionary or an empty object. Gson
 * syntax errors are swallowed in the same way.
 */
package com.selrano.descarga.data.local.mappers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import io.realm.RealmDictionary

class DatabaseMapperHelper {

    fun mapPageInfo(value: PageInfoDto?): PageInfoRealmEntity? {
        return value?.let {
            return PageInfoRealmEntity(
                hasPreviousPage = it.hasPreviousPage,
                hasNextPage = it.hasNextPage,
                startCursor = it.startCursor,
                endCursor = it.endCursor
            )
        }
    }

    fun mapPageInfo(value: PageInfoRealmEntity?): PageInfoDto? {
        return value?.let {
            return PageInfoDto(
                hasPreviousPage = it.hasPreviousPage,
                hasNextPage = it.hasNextPage,
                startCursor = it.startCursor,
                endCursor = it.endCursor
            )
        }
    }

    fun mapToRealmDictionary(trackingMetadata: JsonObject?): RealmDictionary<String?> {
        if (trackingMetadata == null) {
            return RealmDictionary()
        }
        return try {
            val dictionary = RealmDictionary<String?>()
            trackingMetadata.entrySet().forEach {
                // JSON nulls stay null, nested arrays and objects are stored as their JSON text,
                // and primitives are stored as strings. For example, {"a":1,"b":[2]} becomes a→"1"
                // and b→"[2]".
                dictionary[it.key] = if (it.value.isJsonNull) {
                    null
                } else if (it.value is JsonArray || it.value is JsonObject) {
                    it.value.toString()
                } else
                    it.value.asJsonPrimitive.asString
            }
            dictionary
        } catch (e: JsonSyntaxException) {
            RealmDictionary()
        }
    }

    fun mapToJsonObject(
        any: Any?
    ) : JsonObject {
        // Anything that isn't a Map yields an empty object. The map is serialized to a JSON string
        // and parsed back, so Gson builds the JsonObject tree.
        val map = any as? Map<*, *>
        if (map == null) {
            return JsonObject()
        }
        return try {
            val json = Gson().toJson(map, Map::class.java)
            Gson().fromJson(json, JsonObject::class.java)?: JsonObject()
        } catch (e: JsonSyntaxException) {
            JsonObject()
        }
    }

}
