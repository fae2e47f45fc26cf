// Stand-in for the streaming backend's content graph: the objects its GraphQL schema returns (pages,
// carousels, videos, seasons, channels, schedules, profiles, plans), built from the catalogue and the
// state of the asking user and profile.
package com.selrano.backend

import graphql.schema.DataFetchingEnvironment
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** A field whose value is worked out when it is selected, from the field's arguments. */
fun interface Resolve {
    fun get(env: DataFetchingEnvironment): Any?
}

/** Who asks: the user of the user-token header and the profile of the profile-id header. */
class RequestContext(
    val user: BackendState.User?,
    val profile: BackendState.Profile?,
    val appVersion: String,
    val country: String,
) {
    val accessLevel: String get() = user?.accessLevel ?: "ANONYMOUS"
    val isKid: Boolean get() = profile?.isKid == true
}

/**
 * Builds the maps graphql-java reads (one key per schema field, `__typename` for abstract types) from
 * the catalogue, the clock and the asking user.
 */
internal class GraphModel(private val state: BackendState) {
    private val catalogue get() = state.catalogue
    private val imageBase get() = catalogue.data.string("imageBase")

    // ---- small shapes ------------------------------------------------------------------------

    fun iso(millis: Long): String = Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString()

    fun image(id: String, role: String) = mapOf("link" to "$imageBase/$id/${role.lowercase()}.jpg", "imageRole" to role)

    fun textParts(text: String?): List<Map<String, Any?>> =
        if (text.isNullOrEmpty()) emptyList() else listOf(mapOf("text" to text, "styles" to emptyList<String>(), "link" to null))

    fun availability(reason: String?) = mapOf("isBlocked" to (reason != null), "reason" to reason)

    fun keyValues(vararg pairs: Pair<String, Any?>) =
        mapOf("keyValues" to pairs.map { mapOf("key" to it.first, "value" to it.second?.toString()) })

    /** Why this item can't be played by the asking profile, or null when it can. */
    fun blockReason(item: Map<String, Any?>, ctx: RequestContext): String? =
        if (ctx.isKid && !item.bool("kids")) "KIDS_NOT_ALLOWED" else subscriptionBlock(item, ctx)

    /** An item the catalogue marks for subscribers is closed to everyone else. */
    private fun subscriptionBlock(item: Map<String, Any?>, ctx: RequestContext): String? =
        if (item.bool("requiresSubscription") && ctx.accessLevel != "SUBSCRIBER") "REQUIRES_SUBSCRIPTION" else null

    private fun tracking(kind: String, id: String) = Resolve { env ->
        val section = env.getArgument<Map<String, Any?>>("navigationSection").orEmpty()
        val shared = mapOf("contentId" to id, "contentType" to kind, "urlPath" to section["urlPath"])
        mapOf(
            "advertisingMetadata" to mapOf("adUnit" to "/$kind/$id", "adConfiguration" to shared, "keyValues" to emptyList<Any>()),
            "advertisingMetadataJson" to shared,
            "analyticsMetadata" to keyValues("contentId" to id, "contentType" to kind),
            "analyticsMetadataJson" to shared,
            "sharedMetadataJson" to shared,
        )
    }

    /**
     * A page of [nodes] as a connection. Cursors are positions; `first`/`limit` cap the page, `after`
     * and `before` move it, `page` (from 1) with `limit` picks a numbered page.
     */
    fun connection(
        nodes: List<Any?>,
        pagination: Map<String, Any?>?,
        id: String = "",
        extra: Map<String, Any?> = emptyMap(),
    ): Map<String, Any?> {
        val p = pagination.orEmpty()
        var from = 0
        var to = nodes.size
        (p["after"] as? String)?.toIntOrNull()?.let { from = (it + 1).coerceIn(0, nodes.size) }
        (p["before"] as? String)?.toIntOrNull()?.let { to = it.coerceIn(from, nodes.size) }
        val first = (p["first"] as? Number)?.toInt() ?: (p["limit"] as? Number)?.toInt()
        val page = (p["page"] as? Number)?.toInt()
        if (page != null && first != null && page > 0) from = ((page - 1) * first).coerceAtMost(nodes.size)
        if (first != null) to = minOf(to, from + first.coerceAtLeast(0))
        (p["last"] as? Number)?.toInt()?.let { from = maxOf(from, to - it) }
        val edges = (from until to).map { mapOf("cursor" to it.toString(), "node" to nodes[it]) }
        return extra + mapOf(
            "totalCount" to nodes.size,
            "edgesId" to id,
            "edges" to edges,
            "pageInfo" to mapOf(
                "hasPreviousPage" to (from > 0),
                "hasNextPage" to (to < nodes.size),
                "startCursor" to edges.firstOrNull()?.get("cursor"),
                "endCursor" to edges.lastOrNull()?.get("cursor"),
            ),
        )
    }

    private fun DataFetchingEnvironment.pagination(): Map<String, Any?>? = getArgument("pagination")

    // ---- videos ------------------------------------------------------------------------------

    private fun parentOf(v: Map<String, Any?>): Map<String, Any?>? = catalogue.videos[v.string("series")]

    private fun inherited(v: Map<String, Any?>, key: String): Any? = v[key] ?: parentOf(v)?.get(key)

    fun video(v: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> {
        val id = v.string("id")
        val type = v.string("type")
        val year = v.int("year")
        val studio = inherited(v, "studio")?.toString() ?: ""
        val released = v.stringOrNull("released")
        val rating = inherited(v, "rating")?.toString()
        @Suppress("UNCHECKED_CAST")
        val cast = (inherited(v, "cast") as? List<List<String>>).orEmpty()
        return mapOf(
            "__typename" to "VideoContent",
            "id" to id,
            "title" to v["title"],
            "description" to v["description"],
            "headline" to v["description"],
            "language" to inherited(v, "language"),
            "keywords" to v.strings("genres") + cast.map { it[0] },
            "genres" to v.strings("genres"),
            // An episode carries its own badges: its series' (free episodes, say) describe the series.
            "badges" to v.strings("badges"),
            "contributors" to cast.map { mapOf("name" to it[0], "roles" to listOf(it[1])) },
            "copyrightYear" to year,
            "copyrightNotice" to "© $year $studio",
            "copyrightOwners" to listOf(mapOf("name" to studio)),
            "supplier" to mapOf("name" to studio),
            "dateReleased" to released,
            "dateModified" to released,
            "publishWindow" to mapOf("startDate" to released, "endDate" to null),
            "withinPublishWindow" to (released == null || Instant.parse(released).toEpochMilli() <= state.now()),
            "vodAvailability" to availability(blockReason(v, ctx)),
            "contentUsage" to mapOf("userDownloadable" to false),
            "ratings" to listOfNotNull(rating?.let {
                mapOf("ratingValue" to it, "ratingSubValues" to emptyList<String>(), "ratingSourceLink" to "")
            }),
            "imageAssets" to VIDEO_ROLES.map { image(id, it) },
            "contentVertical" to "ENTERTAINMENT",
            "videoType" to type,
            "videoTypeData" to typeData(v, ctx),
            // The screen keys name the screen the app reports on landing (userLandedOnDynamicScreen).
            "detailPageAnalyticsMetadata" to keyValues(
                "contentId" to id, "videoType" to type,
                "screen_id" to "/detalle/$id", "screen_title" to v["title"], "screen_type" to "detail_page",
            ),
        )
    }

    private fun typeData(v: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> {
        val id = v.string("id")
        return when (v.string("type")) {
            "SERIES" -> {
                val seasons = v.maps("seasons")
                mapOf(
                    "__typename" to "VideoTypeSeriesData",
                    "seasonsCount" to seasons.size,
                    "episodesCount" to seasons.sumOf { it.strings("episodes").size },
                    "seriesSubType" to (v.stringOrNull("seriesType") ?: "TV_SERIES"),
                    "hasReverseOrder" to false,
                    "seasonsConnection" to Resolve { env ->
                        connection(seasons.map { season(it, ctx) }, env.pagination(), id)
                    },
                )
            }
            "EPISODE" -> mapOf(
                "__typename" to "VideoTypeEpisodeData",
                "episodeType" to "FULL_EPISODE",
                "episodeNumber" to v.int("number"),
                "series" to Resolve { parentOf(v)?.let { video(it, ctx) } },
                "season" to Resolve { seasonOf(v)?.let { season(it, ctx) } },
                "playbackData" to playback(v),
                "shortCode" to "T${(parentOf(v)?.maps("seasons")?.indexOf(seasonOf(v)) ?: 0) + 1}:E${v.int("number")}",
            )
            "EXTRA" -> mapOf(
                "__typename" to "VideoTypeExtraData",
                "extraType" to (v.stringOrNull("extraType") ?: "TRAILER"),
                "parents" to Resolve { v.strings("parents").mapNotNull { catalogue.videos[it] }.map { video(it, ctx) } },
                "playbackData" to playback(v),
            )
            else -> mapOf("__typename" to "VideoTypeMovieData", "playbackData" to playback(v))
        }
    }

    private fun seasonOf(episode: Map<String, Any?>): Map<String, Any?>? =
        parentOf(episode)?.maps("seasons")?.firstOrNull { it.string("id") == episode.string("season") }

    fun season(s: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> = mapOf(
        "id" to s["id"],
        "title" to s["title"],
        "yearReleased" to s.int("year"),
        "episodesConnection" to Resolve { env ->
            connection(catalogue.episodes(s).map { video(it, ctx) }, env.pagination(), s.string("id"))
        },
    )

    private fun playback(v: Map<String, Any?>): Map<String, Any?> {
        val id = v.string("id")
        return mapOf(
            // A title sequence or credits the catalogue marks (in seconds) are what the player may skip.
            "streamMetadata" to mapOf(
                "duration" to v.int("duration"),
                "introStartPosition" to v["introStart"],
                "introEndPosition" to v["introEnd"],
                "outroStartPosition" to v["outroStart"],
                "introSkippable" to (v["introEnd"] != null),
                "outroSkippable" to (v["outroStart"] != null),
            ),
            "stream" to mapOf("mcpId" to id),
            "trackingMetadata" to tracking("vod", id),
        )
    }

    /** Movies and series (not episodes or extras) in catalogue order: what carousels and search list. */
    val titles: List<Map<String, Any?>>
        get() = catalogue.list("videos").filter { it.string("type") == "MOVIE" || it.string("type") == "SERIES" }

    /** What a profile may browse: kid profiles see only kids' titles. */
    fun visible(items: List<Map<String, Any?>>, ctx: RequestContext) = items.filter { !ctx.isKid || it.bool("kids") }

    // ---- channels and schedules --------------------------------------------------------------

    fun channel(c: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> {
        val id = c.string("id")
        return mapOf(
            "__typename" to "EpgChannel",
            "id" to id,
            "title" to c["title"],
            "channelNumber" to c.int("number"),
            "description" to c["description"],
            "backgroundColor" to c["color"],
            "imageAssets" to listOf(image(id, "CHANNEL_LOGO")),
            "badges" to c.strings("badges"),
            // Live while a programme of its schedule is on air.
            "isLive" to (onAir(c, ctx) != null),
            "stream" to mapOf("mcpId" to "live-$id"),
            "channelAvailability" to availability(blockReason(c, ctx)),
            "pageAnalyticsMetadata" to keyValues(
                "channelId" to id, "screen_id" to "/canales", "screen_title" to c["title"], "screen_type" to "epg",
            ),
            "trackingMetadata" to tracking("live", id),
            "upcomingScheduleByHours" to Resolve { env ->
                schedule(c, ctx, (env.getArgument<Int>("hours") ?: 0), (env.getArgument<Int>("minCount") ?: 1))
            },
        )
    }

    /**
     * The channel's programmes from the one on air now: its programme list repeats from midnight UTC,
     * and the schedule runs at least [hours] ahead and holds at least [minCount] items.
     */
    fun schedule(c: Map<String, Any?>, ctx: RequestContext, hours: Int, minCount: Int): List<Map<String, Any?>> {
        val programs = c.maps("programs").filter { it.int("minutes") > 0 }
        if (programs.isEmpty()) return emptyList()
        val now = state.now()
        val midnight = Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()
        val cycle = programs.sumOf { it.int("minutes") } * MINUTE
        var start = midnight + (now - midnight) / cycle * cycle
        var index = 0
        val items = mutableListOf<Map<String, Any?>>()
        val horizon = now + hours * 60 * MINUTE
        while (items.size < minCount || start < horizon) {
            val program = programs[index % programs.size]
            val end = start + program.int("minutes") * MINUTE
            if (end > now) items += scheduleItem(c, program, start, end, ctx)
            start = end
            index++
            if (items.size >= MAX_SCHEDULE) break
        }
        return items
    }

    private fun scheduleItem(c: Map<String, Any?>, program: Map<String, Any?>, start: Long, end: Long, ctx: RequestContext): Map<String, Any?> {
        val video = catalogue.videos[program.string("video")]
        val id = "${c.string("id")}-${start / 1000}"
        return mapOf(
            "id" to id,
            "title" to program["title"],
            "subtitle" to c["title"],
            "startDate" to iso(start),
            "endDate" to iso(end),
            "vodAvailable" to (video != null && blockReason(video, ctx) == null),
            "epgAvailability" to availability(blockReason(c, ctx)),
            // The programme's title when it is one, else the channel: both have pictures.
            "imageAssets" to listOf(image(program.stringOrNull("video") ?: c.string("id"), "SNAPSHOT")),
            "video" to video?.let { video(it, ctx) },
            "trackingMetadata" to tracking("live", c.string("id")),
        )
    }

    fun onAir(c: Map<String, Any?>, ctx: RequestContext): Map<String, Any?>? = schedule(c, ctx, 0, 1).firstOrNull()

    // ---- pages and modules -------------------------------------------------------------------

    fun page(p: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> = mapOf(
        "urlPath" to p["urlPath"],
        "pageName" to p["pageName"],
        "pageAnalyticsMetadata" to keyValues(
            "urlPath" to p["urlPath"], "pageName" to p["pageName"],
            "screen_id" to p["urlPath"], "screen_title" to p["pageName"], "screen_type" to "ui_page",
        ),
        "pageContentAvailability" to availability(subscriptionBlock(p, ctx)),
        "uiModules" to Resolve { env ->
            connection(p.maps("modules").map { module(it, ctx) }, env.pagination(), p.string("urlPath"))
        },
    )

    fun module(m: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> {
        val id = m.string("id")
        val type = m.string("type")
        val base = mapOf(
            "__typename" to (MODULE_TYPES[type] ?: error("unknown module type $type")),
            "id" to id,
            "trackingId" to id,
            "title" to m["title"],
            "moduleType" to type,
            "treatment" to (m.stringOrNull("treatment") ?: "LANDSCAPE"),
            "trackingMetadataJson" to mapOf("moduleId" to id, "moduleType" to type),
            "landscapeFillImage" to image(id, "HORIZONTAL_HERO"),
            "portraitFillImage" to image(id, "VERTICAL_HERO"),
            "ctvFillImage" to image(id, "HORIZONTAL_HERO"),
        )
        val contents: Any? = when (type) {
            "VIDEO_CAROUSEL", "TRENDING_NOW_CAROUSEL", "RECOMMENDED_FOR_YOU_CAROUSEL" ->
                Resolve { env -> videoCards(m, ctx, env.pagination()) }
            "PAGE_CAROUSEL" -> Resolve { env -> pageCards(m, env.pagination()) }
            "HERO_CAROUSEL" -> Resolve { env -> heroFeatures(m, ctx, env.pagination()) }
            "LIVE_VIDEO_CAROUSEL" -> Resolve { env -> liveCards(m, ctx, env.pagination()) }
            "SPORTS_EVENT_CAROUSEL" -> Resolve { env -> sportsCards(m, ctx, env.pagination()) }
            else -> null
        }
        // Copy modules (account, registration wall, paywall, profile) carry their texts in the catalogue.
        val texts = m.filterKeys { it !in MODULE_KEYS }.mapValues { (key, value) ->
            if (key in TEXT_PART_FIELDS || key.endsWith("TextParts")) textParts(value?.toString()) else value
        }
        return base + texts + mapOfNotNull("contents" to contents, "scrollingTimeSeconds" to m["scrollingTimeSeconds"])
    }

    private fun mapOfNotNull(vararg pairs: Pair<String, Any?>) = pairs.filter { it.second != null }.toMap()

    /** The titles a video carousel lists: named ones, or those of its genre or type. */
    fun carouselTitles(m: Map<String, Any?>, ctx: RequestContext): List<Map<String, Any?>> {
        val named = m.strings("videos").mapNotNull { catalogue.videos[it] }
        val chosen = when {
            named.isNotEmpty() -> named
            m["genre"] != null -> titles.filter { m.string("genre") in it.strings("genres") }
            m["videoType"] != null -> titles.filter { it.string("type") == m.string("videoType") }
            else -> titles
        }
        val ordered = when (m.string("type")) {
            "TRENDING_NOW_CAROUSEL" -> trending(chosen)
            "RECOMMENDED_FOR_YOU_CAROUSEL" -> recommended(ctx)
            else -> chosen
        }
        return visible(ordered, ctx)
    }

    /** Most watched first (by how many users have a position in the title or its episodes). */
    fun trending(items: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val counts = HashMap<String, Int>()
        for (user in state.allUsers()) {
            user.watched.values.map { it.seriesMediaId ?: it.mediaId }.toSet().forEach { counts.merge(it, 1, Int::plus) }
        }
        return items.sortedByDescending { counts[it.string("id")] ?: 0 }
    }

    /** Titles sharing a genre with what this user watched, not yet watched; all unwatched when nothing matches. */
    fun recommended(ctx: RequestContext): List<Map<String, Any?>> {
        val watched = ctx.user?.watched?.values.orEmpty().map { it.seriesMediaId ?: it.mediaId }.toSet()
        val genres = watched.mapNotNull { catalogue.videos[it] }.flatMap { it.strings("genres") }.toSet()
        val unwatched = titles.filter { it.string("id") !in watched }
        val matching = unwatched.filter { v -> v.strings("genres").any { it in genres } }
        return matching.ifEmpty { unwatched }
    }

    fun videoCards(m: Map<String, Any?>, ctx: RequestContext, pagination: Map<String, Any?>?): Map<String, Any?> {
        val cards = carouselTitles(m, ctx).map { v ->
            val id = v.string("id")
            mapOf(
                "__typename" to "UiVideoCard",
                "clickTrackingJson" to mapOf("moduleId" to m["id"], "contentId" to id),
                "title" to v["title"],
                "heroImage" to image(id, "HORIZONTAL_HERO"),
                "logoImage" to image(id, "LOGO_TRANSPARENT"),
                "image" to image(id, if (m["treatment"] == "PORTRAIT") "VERTICAL_POSTER" else "HORIZONTAL_POSTER"),
                "video" to video(v, ctx),
            )
        }
        val engine = if (m["type"] == "VIDEO_CAROUSEL") null else m.string("type").lowercase()
        return connection(cards, pagination, m.string("id"), mapOf("recommendationEngineString" to engine))
    }

    private fun pageCards(m: Map<String, Any?>, pagination: Map<String, Any?>?): Map<String, Any?> {
        val cards = m.strings("pages").mapNotNull { catalogue.pages[it] }.map { p ->
            mapOf(
                "clickTrackingJson" to mapOf("moduleId" to m["id"], "urlPath" to p["urlPath"]),
                "urlPath" to p["urlPath"],
                "name" to p["pageName"],
                "image" to image(p.string("urlPath").trim('/').ifEmpty { "home" }, "HORIZONTAL_POSTER"),
            )
        }
        return connection(cards, pagination, m.string("id"))
    }

    private fun heroFeatures(m: Map<String, Any?>, ctx: RequestContext, pagination: Map<String, Any?>?): Map<String, Any?> {
        val features = m.maps("targets").mapNotNull { target ->
            val video = catalogue.videos[target.string("video")]
            val channel = catalogue.channels[target.string("channel")]
            val (id, title, node) = when {
                video != null && blockReason(video, ctx) != "KIDS_NOT_ALLOWED" -> Triple(video.string("id"), video["title"], video(video, ctx))
                channel != null && blockReason(channel, ctx) != "KIDS_NOT_ALLOWED" -> Triple(channel.string("id"), channel["title"], channel(channel, ctx))
                else -> return@mapNotNull null
            }
            mapOf(
                "clickTrackingJson" to mapOf("moduleId" to m["id"], "contentId" to id),
                "sponsorMetadata" to null,
                "portraitFillImage" to image(id, "VERTICAL_HERO"),
                "landscapeFillImage" to image(id, "HORIZONTAL_HERO"),
                "mobileFillImage" to image(id, "VERTICAL_HERO"),
                "ctvFillImage" to image(id, "HORIZONTAL_HERO"),
                "logoImage" to image(id, "LOGO_TRANSPARENT"),
                "heroTarget" to node,
                "textTitle" to title,
            )
        }
        return connection(features, pagination, m.string("id"))
    }

    private fun liveCards(m: Map<String, Any?>, ctx: RequestContext, pagination: Map<String, Any?>?): Map<String, Any?> {
        val cards = visible(m.strings("channels").mapNotNull { catalogue.channels[it] }, ctx).map { c ->
            val id = c.string("id")
            mapOf(
                "__typename" to "UiLiveVideoCard",
                "clickTrackingJson" to mapOf("moduleId" to m["id"], "channelId" to id),
                "logoImage" to image(id, "CHANNEL_LOGO"),
                "image" to image(id, "SNAPSHOT"),
                "channelId" to id,
                "schedule" to onAir(c, ctx),
                "channel" to channel(c, ctx),
                "stream" to mapOf("mcpId" to "live-$id"),
            )
        }
        return connection(cards, pagination, m.string("id"))
    }

    /** The unfinished titles of the asking user, latest first (anonymous users send their own positions). */
    fun continueWatching(ctx: RequestContext, override: List<Map<String, Any?>>?, pagination: Map<String, Any?>?, id: String): Map<String, Any?> {
        val positions = override?.map {
            BackendState.WatchPosition(it.string("contentId"), null, it.int("position"), 0, 0)
        } ?: ctx.user?.watched?.values.orEmpty().sortedByDescending { it.at }
        val cards = positions.mapNotNull { position ->
            val v = catalogue.videos[position.mediaId] ?: return@mapNotNull null
            val duration = if (position.duration > 0) position.duration else v.int("duration")
            val percent = if (duration > 0) (position.position * 100 / duration).coerceIn(0, 100) else 0
            if (percent >= COMPLETED_PERCENT) return@mapNotNull null
            mapOf(
                "clickTrackingJson" to mapOf("contentId" to position.mediaId),
                "progressPercentage" to percent,
                "video" to video(v, ctx),
                "image" to image(position.mediaId, "HORIZONTAL_POSTER"),
            )
        }
        return connection(cards, pagination, id)
    }

    // ---- sports events -------------------------------------------------------------------------

    /** An event starts its `startsAfterMinutes` after the stand-in started (so a run sees it live or ahead) and lasts its `minutes`. */
    fun eventTimes(e: Map<String, Any?>): LongRange {
        val start = state.startedAt + e.int("startsAfterMinutes") * MINUTE
        return start until start + e.int("minutes") * MINUTE
    }

    /** Before its start an event can't be played yet; otherwise the rules of any content hold. */
    fun eventBlockReason(e: Map<String, Any?>, ctx: RequestContext): String? =
        blockReason(e, ctx) ?: "BEFORE_START_DATE".takeIf { state.now() < eventTimes(e).first }

    private fun team(t: Map<String, Any?>) = mapOf("name" to t["name"], "imageAssets" to listOf(image(t.string("id"), "TEAM_LOGO")))

    fun sportsEvent(e: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> {
        val id = e.string("id")
        val times = eventTimes(e)
        val tournament = catalogue.tournaments[e.string("tournament")]
        val local = catalogue.teams[e.string("localTeam")]
        val away = catalogue.teams[e.string("awayTeam")]
        return mapOf(
            "__typename" to "SportsEvent",
            "id" to id,
            "name" to "${local?.string("name")} vs. ${away?.string("name")}",
            "tournament" to tournament?.let { t ->
                mapOf("id" to t["id"], "name" to t["name"], "tournamentType" to t["type"],
                    "imageAssets" to TOURNAMENT_ROLES.map { image(t.string("id"), it) })
            },
            "playbackData" to mapOf(
                "scheduledStartTime" to iso(times.first),
                "scheduledEndTime" to iso(times.last + 1),
                "kickoffDate" to iso(times.first),
                "stream" to mapOf("mcpId" to id),
                "streamId" to id,
                "trackingMetadata" to tracking("sports", id),
            ),
            "localTeam" to local?.let(::team),
            "awayTeam" to away?.let(::team),
            "pageAnalyticsMetadata" to keyValues("sportsEventId" to id, "tournamentId" to tournament?.get("id")),
            "vodAvailability" to availability(eventBlockReason(e, ctx)),
            "badges" to e.strings("badges"),
        )
    }

    /** The carousel card of an event: its tournament's and teams' pictures and the event. */
    fun sportsCard(e: Map<String, Any?>, ctx: RequestContext, moduleId: Any?): Map<String, Any?> {
        val id = e.string("id")
        val tournament = e.stringOrNull("tournament")
        return mapOf(
            "clickTrackingJson" to mapOf("moduleId" to moduleId, "sportsEventId" to id),
            "tournamentLogo" to tournament?.let { image(it, "TOURNAMENT_LOGO") },
            "tournamentCardBackground" to tournament?.let { image(it, "TOURNAMENT_CARD_BACKGROUND") },
            "tournamentSplashBackground" to tournament?.let { image(it, "TOURNAMENT_SPLASH_BACKGROUND") },
            "localTeamLogo" to image(e.string("localTeam"), "TEAM_LOGO"),
            "awayTeamLogo" to image(e.string("awayTeam"), "TEAM_LOGO"),
            "sportsEventId" to id,
            "sportsEvent" to sportsEvent(e, ctx),
            "compositeImageLink" to image(id, "SNAPSHOT")["link"],
        )
    }

    /** A live carousel lists the events on now, any other the events still ahead; soonest first. */
    fun sportsCards(m: Map<String, Any?>, ctx: RequestContext, pagination: Map<String, Any?>?): Map<String, Any?> {
        val now = state.now()
        val events = visible(catalogue.list("sportsEvents"), ctx)
            .filter { if (m.bool("isLive")) now in eventTimes(it) else now < eventTimes(it).first }
            .sortedBy { eventTimes(it).first }
        return connection(events.map { sportsCard(it, ctx, m["id"]) }, pagination, m.string("id"))
    }

    // ---- search ------------------------------------------------------------------------------

    private fun fold(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    /** Titles and channels whose title, description, genres or cast hold every word typed. */
    fun search(text: String, ctx: RequestContext): List<Map<String, Any?>> {
        val words = fold(text).split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        fun matches(item: Map<String, Any?>): Boolean {
            @Suppress("UNCHECKED_CAST")
            val cast = (item["cast"] as? List<List<String>>).orEmpty().map { it[0] }
            val haystack = fold((listOf(item.string("title"), item.string("description")) + item.strings("genres") + cast).joinToString(" "))
            return words.all { it in haystack }
        }
        return visible(titles, ctx).filter(::matches) + visible(catalogue.list("channels"), ctx).filter(::matches)
    }

    // ---- profiles ----------------------------------------------------------------------------

    private fun gradient(color: String): Map<String, Any?> {
        val colors = catalogue.list("profileIconColors").firstOrNull { it.string("color") == color }?.strings("gradient")
            ?: listOf("#888888", "#666666", "#444444")
        return mapOf("startColor" to colors[0], "midColor" to colors[1], "endColor" to colors[2])
    }

    fun iconColors(): List<Map<String, Any?>> = catalogue.list("profileIconColors").map { c ->
        val color = c.string("color")
        mapOf(
            "color" to color,
            "gradientColors" to gradient(color),
            "iconImageLink" to Resolve { env -> "$imageBase/profile-icons/${color.lowercase()}_${env.getArgument<Int>("width")}.png" },
            "pickerImageLink" to Resolve { env -> "$imageBase/profile-icons/picker_${color.lowercase()}_${env.getArgument<Int>("width")}.png" },
        )
    }

    fun profile(p: BackendState.Profile, user: BackendState.User, ctx: RequestContext): Map<String, Any?> = mapOf(
        "id" to p.id,
        "profileId" to p.id,
        "userId" to user.id,
        "installId" to user.installId,
        "installDate" to iso(user.createdAt),
        "installAgeDays" to ((state.now() - user.createdAt) / DAY).toInt(),
        "name" to p.name,
        "requestCountry" to ctx.country,
        "requestCity" to null,
        "requestRegion" to null,
        "analyticsMetadata" to keyValues("profileId" to p.id, "accessLevel" to user.accessLevel),
        "accessLevel" to user.accessLevel,
        "isMainProfile" to p.isMain,
        "isKidProfile" to p.isKid,
        "kidCategory" to p.kidCategory,
        "allowRequestContextOverride" to false,
        "subscriptionProviders" to emptyList<String>(),
        "icon" to mapOf(
            "isDefault" to false,
            "letter" to p.name.take(1).uppercase(),
            "color" to p.color,
            "gradientColors" to gradient(p.color),
            "imageLink" to Resolve { env ->
                "$imageBase/profile-icons/${p.color.lowercase()}_${env.getArgument<String>("state")?.lowercase()}_${env.getArgument<Int>("width")}.png"
            },
        ),
    )

    // ---- plans -------------------------------------------------------------------------------

    fun plan(plan: Map<String, Any?>): Map<String, Any?> = mapOf(
        "name" to plan["name"],
        "description" to plan["description"],
        "currency" to plan["currency"],
        "price" to plan["price"],
        "promoPrice" to (plan["promoPrice"] ?: plan["price"]),
        "promoPriceLength" to plan["promoPriceLength"],
        "promoPriceUnit" to plan["promoPriceUnit"],
        "billingPeriodLength" to plan["billingPeriodLength"],
        "billingPeriodUnit" to plan["billingPeriodUnit"],
        "hasFreeTrial" to (plan["freeTrialLength"] != null),
        "freeTrialLength" to plan["freeTrialLength"],
        "freeTrialUnit" to plan["freeTrialUnit"],
        "paymentOptions" to listOf(mapOf("planId" to plan["id"], "promoData" to null)),
        "oneBrandMarketingCopy" to marketingCopy(plan),
    )

    /**
     * The copy the plan picker and the paywalls show for a plan, from its name, description and
     * price: the app lists no plan that comes without it.
     */
    private fun marketingCopy(plan: Map<String, Any?>): Map<String, Any?> {
        val name = plan.string("name")
        val description = plan.string("description")
        val price = "${plan["price"]} ${plan["currency"]}"
        val texts = mapOf(
            name to listOf("fullHeader", "popupHeader", "planPickerHeader", "planTileTitle"),
            description to listOf("fullSubheader", "fullText", "popupSubheader", "popupText", "planPickerSubheader",
                "planPickerValuePropositionHeader", "planTileDescription"),
            price to listOf("planTilePrice", "priceText"),
            "" to listOf("fullLegalDisclosure", "popupLegalDisclosure", "planPickerLegalDisclosure"),
        ).flatMap { (text, fields) -> fields.map { it to textParts(text) } }.toMap()
        return texts + mapOf(
            "config" to mapOf("autoRotateMs" to 0, "isDefault" to (plan.int("rank") == 1), "priority" to plan.int("rank")),
            "fullCtaText" to name, "popupCtaText" to name, "planPickerPriceTag" to price,
            "fullValuePropositions" to listOf(description), "popupValuePropositions" to listOf(description),
            "planPickerValuePropositions" to listOf(description), "planTileIsHighlighted" to (plan.int("rank") == 1),
        )
    }

    companion object {
        private const val MINUTE = 60_000L
        private const val DAY = 24 * 60 * MINUTE
        private const val COMPLETED_PERCENT = 95
        private const val MAX_SCHEDULE = 200
        private val TOURNAMENT_ROLES = listOf("TOURNAMENT_LOGO", "TOURNAMENT_CARD_BACKGROUND", "TOURNAMENT_SPLASH_BACKGROUND")
        private val VIDEO_ROLES = listOf("VERTICAL_POSTER", "HORIZONTAL_POSTER", "HORIZONTAL_HERO", "VERTICAL_HERO", "LOGO_TRANSPARENT", "SNAPSHOT")

        val MODULE_TYPES = mapOf(
            "VIDEO_CAROUSEL" to "UiVideoCarousel",
            "PAGE_CAROUSEL" to "UiPageCarousel",
            "HERO_CAROUSEL" to "UiHeroCarousel",
            "CONTINUE_WATCHING_CAROUSEL" to "UiContinueWatchingCarousel",
            "LIVE_VIDEO_CAROUSEL" to "UiLiveVideoCarousel",
            "SPORTS_EVENT_CAROUSEL" to "UiSportsEventCarousel",
            "TRENDING_NOW_CAROUSEL" to "UiTrendingNowCarousel",
            "RECOMMENDED_FOR_YOU_CAROUSEL" to "UiRecommendedForYouCarousel",
            "ACCOUNT_SUCCESS" to "UiAccountSuccess",
            "REGISTRATION_WALL" to "UiRegistrationWall",
            "PLAYBACK_PAYWALL" to "UiPlaybackPaywall",
            "PROFILE" to "UiProfile",
            "COPY" to "UiCopy",
            "INLINE_PAGE" to "UiInlinePage",
            "INLINE_PROMO" to "UiInlinePromo",
        )

        /** The catalogue keys that describe a module rather than carry its texts. */
        private val MODULE_KEYS = setOf("id", "type", "title", "treatment", "videos", "genre", "videoType", "pages", "targets",
            "channels", "scrollingTimeSeconds")

        private val TEXT_PART_FIELDS = setOf("header", "subHeader", "avodHeader", "avodSubHeader", "svodHeader", "svodSubHeader",
            "legalDisclaimer", "postTrailerPrimaryText", "priceText")
    }
}
