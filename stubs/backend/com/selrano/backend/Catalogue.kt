// Stand-in for the streaming backend's content store: the catalogue data file the stand-in serves from.
package com.selrano.backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * The catalogue of `catalogue.json`: seeded users, client config, experiments, navigation, pages with
 * their modules, videos (movies, series with seasons, episodes), live channels with their schedules,
 * EPG categories, sports events with their teams and tournaments, subscription plans, profile colours, the
 * bootstrap files and the placeholder pictures of the images host.
 */
class Catalogue(val data: Map<String, Any?>) {

    fun section(name: String): Map<String, Any?> = data.map(name)

    fun list(name: String): List<Map<String, Any?>> = data.maps(name)

    val videos: Map<String, Map<String, Any?>> by lazy { list("videos").associateBy { it.string("id") } }
    val channels: Map<String, Map<String, Any?>> by lazy { list("channels").associateBy { it.string("id") } }
    val pages: Map<String, Map<String, Any?>> by lazy { list("pages").associateBy { it.string("urlPath") } }
    val sportsEvents: Map<String, Map<String, Any?>> by lazy { list("sportsEvents").associateBy { it.string("id") } }
    val teams: Map<String, Map<String, Any?>> by lazy { list("teams").associateBy { it.string("id") } }
    val tournaments: Map<String, Map<String, Any?>> by lazy { list("tournaments").associateBy { it.string("id") } }

    /** Every module of every page, by id, so the carousel queries can find a carousel alone. */
    val modules: Map<String, Map<String, Any?>> by lazy {
        list("pages").flatMap { it.maps("modules") }.associateBy { it.string("id") }
    }

    /** The episodes of a season in their order. */
    fun episodes(season: Map<String, Any?>): List<Map<String, Any?>> =
        season.strings("episodes").mapNotNull { videos[it] }

    companion object {
        private const val RESOURCE = "/com/selrano/backend/catalogue.json"

        fun load(): Catalogue {
            val text = Catalogue::class.java.getResourceAsStream(RESOURCE)?.use { it.readBytes().decodeToString() }
                ?: error("missing $RESOURCE")
            val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            return Catalogue(gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type))
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.map(key: String): Map<String, Any?> = this[key] as? Map<String, Any?> ?: emptyMap()

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.maps(key: String): List<Map<String, Any?>> = this[key] as? List<Map<String, Any?>> ?: emptyList()

internal fun Map<String, Any?>.string(key: String): String = this[key]?.toString() ?: ""

internal fun Map<String, Any?>.stringOrNull(key: String): String? = this[key]?.toString()

internal fun Map<String, Any?>.strings(key: String): List<String> = (this[key] as? List<*>)?.map { it.toString() } ?: emptyList()

internal fun Map<String, Any?>.int(key: String, default: Int = 0): Int = (this[key] as? Number)?.toInt() ?: default

internal fun Map<String, Any?>.bool(key: String): Boolean = this[key] as? Boolean ?: false
