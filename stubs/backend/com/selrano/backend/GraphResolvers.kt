// Stand-in for the streaming backend's GraphQL operations: the root query and mutation fields the app
// asks for, answered from the stand-in's state.
package com.selrano.backend

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment

/**
 * The data fetchers of `Query` and `Mutation`: config, experiments, navigation, pages and carousels,
 * videos, search, channels and EPG, profiles, plans and subscriptions.
 */
internal class GraphResolvers(private val state: BackendState, private val model: GraphModel) {
    private val catalogue get() = state.catalogue

    private val DataFetchingEnvironment.ctx: RequestContext get() = graphQlContext.get(RequestContext::class.java)

    private fun DataFetchingEnvironment.text(name: String): String = getArgument<Any?>(name)?.toString() ?: ""

    /** A GraphQL error; the app reads the HTTP-like status from the error's `status` extension. */
    private fun failure(message: String, code: String): Nothing {
        val status = when (code) {
            "NOT_FOUND" -> 404
            "UNAUTHENTICATED" -> 401
            else -> 403
        }
        throw GraphqlErrorException.newErrorException().message(message).extensions(mapOf("code" to code, "status" to status)).build()
    }

    private fun signedIn(env: DataFetchingEnvironment): BackendState.User =
        env.ctx.user ?: failure("A valid user token is required", "UNAUTHENTICATED")

    /** The carousel a carousel query names; it must be of one of the [types] that query lists. */
    private fun carousel(env: DataFetchingEnvironment, vararg types: String): Map<String, Any?> =
        catalogue.modules[env.text("carouselId")]?.takeIf { it.string("type") in types }
            ?: failure("No ${types.first().lowercase()} ${env.text("carouselId")}", "NOT_FOUND")

    private fun videos(ids: Collection<String>, ctx: RequestContext) = ids.mapNotNull { catalogue.videos[it] }.map { model.video(it, ctx) }

    fun query(): Map<String, DataFetcher<*>> = mapOf(
        "clientConfig" to DataFetcher { env -> clientConfig(env.ctx) },
        "experimentGatesByKeys" to DataFetcher { env ->
            val gates = catalogue.section("experiments").map("gates")
            env.getArgument<List<String>>("keys").orEmpty().map { mapOf("key" to it, "enabled" to (gates[it] == true)) }
        },
        "experimentConfigsByKeys" to DataFetcher { env ->
            val configs = catalogue.section("experiments").map("configs")
            env.getArgument<List<String>>("keys").orEmpty().map { key -> configs[key]?.let { mapOf("key" to key, "value" to it) } }
        },
        "uiNavigation" to DataFetcher { env -> navigation(env.ctx) },
        "currentProfile" to DataFetcher { env ->
            val ctx = env.ctx
            val user = signedIn(env)
            ctx.profile?.let { model.profile(it, user, ctx) }
        },
        "availableProfiles" to DataFetcher { env ->
            val user = signedIn(env)
            user.profiles.map { model.profile(it, user, env.ctx) }
        },
        "availableProfileIconColors" to DataFetcher { model.iconColors() },
        "uiPage" to DataFetcher { env -> catalogue.pages[env.text("urlPath")]?.let { model.page(it, env.ctx) } },
        "videoCarouselContents" to DataFetcher { env ->
            model.videoCards(carousel(env, "VIDEO_CAROUSEL"), env.ctx, env.getArgument("pagination"))
        },
        "trendingNowCarouselContents" to DataFetcher { env ->
            model.videoCards(carousel(env, "TRENDING_NOW_CAROUSEL"), env.ctx, env.getArgument("pagination"))
        },
        "recommendedForYouCarouselContents" to DataFetcher { env ->
            model.videoCards(carousel(env, "RECOMMENDED_FOR_YOU_CAROUSEL"), env.ctx, env.getArgument("pagination"))
        },
        "pageCarouselContents" to DataFetcher { env -> moduleContents(env, "PAGE_CAROUSEL") },
        "heroCarouselContents" to DataFetcher { env -> moduleContents(env, "HERO_CAROUSEL") },
        "liveVideoCarouselContents" to DataFetcher { env -> moduleContents(env, "LIVE_VIDEO_CAROUSEL") },
        "continueWatchingCarouselContents" to DataFetcher { env ->
            model.continueWatching(env.ctx, env.getArgument("anonResultsOverride"), env.getArgument("pagination"), env.text("carouselId"))
        },
        "sportsEventsCarouselContents" to DataFetcher { env ->
            model.sportsCards(carousel(env, "SPORTS_EVENT_CAROUSEL"), env.ctx, env.getArgument("pagination"))
        },
        "relatedSportsEventCards" to DataFetcher { env -> relatedEvents(env) },
        "sportsEventById" to DataFetcher { env -> catalogue.sportsEvents[env.text("id")]?.let { model.sportsEvent(it, env.ctx) } },
        "videoById" to DataFetcher { env -> catalogue.videos[env.text("id")]?.let { model.video(it, env.ctx) } },
        "seasonById" to DataFetcher { env ->
            catalogue.videos[env.text("seriesId")]?.maps("seasons")?.firstOrNull { it.string("id") == env.text("seasonId") }
                ?.let { model.season(it, env.ctx) }
        },
        "extraVideos" to DataFetcher { env ->
            val id = env.text("videoId")
            catalogue.list("videos").filter { id in it.strings("parents") }.take(env.getArgument<Int>("count") ?: 0)
                .map { model.video(it, env.ctx) }
        },
        "similarVideos" to DataFetcher { env -> similar(env.text("videoId"), env.getArgument<Int>("count") ?: 0, env.ctx) },
        "recommendedVideos" to DataFetcher { env ->
            model.visible(model.recommended(env.ctx), env.ctx).take(env.getArgument<Int>("count") ?: 0).map { model.video(it, env.ctx) }
        },
        "upNextV2" to DataFetcher { env -> upNext(env.text("contentId"), env.ctx) },
        "searchVideos" to DataFetcher { env ->
            val found = model.search(env.text("searchQuery"), env.ctx).filter { it.containsKey("type") }.map { model.video(it, env.ctx) }
            model.connection(found, env.getArgument("pagination"))
        },
        "searchVideosV2" to DataFetcher { env ->
            val ctx = env.ctx
            val found = model.search(env.text("searchQuery"), ctx)
            mapOf("contentConnection" to Resolve { inner ->
                val nodes = found.map { if (it.containsKey("type")) model.video(it, ctx) else model.channel(it, ctx) }
                model.connection(nodes, inner.getArgument("pagination"), env.text("searchQuery"))
            })
        },
        "channelById" to DataFetcher { env -> catalogue.channels[env.text("id")]?.let { model.channel(it, env.ctx) } },
        "epgCategories" to DataFetcher { env ->
            // Special categories come from their own query; the app puts them in front of these.
            model.connection(catalogue.list("epgCategories").filterNot { it.bool("special") }.map { category(it, env.ctx) }, null)
        },
        "specialEpgCategories" to DataFetcher { env ->
            catalogue.list("epgCategories").filter { it.bool("special") }.map { category(it, env.ctx) }
        },
        "epgCategoryChannelBindings" to DataFetcher { env ->
            val ctx = env.ctx
            val bindings = catalogue.list("epgCategories").filterNot { it.bool("special") }.flatMap { category ->
                model.visible(category.strings("channels").mapNotNull { catalogue.channels[it] }, ctx).map { channel ->
                    mapOf("id" to "${category.string("id")}:${channel.string("id")}", "categoryId" to category["id"],
                        "channel" to model.channel(channel, ctx),
                        "trackingMetadataJson" to mapOf("categoryId" to category["id"], "channelId" to channel["id"]))
                }
            }
            model.connection(bindings, null)
        },
        "profileMediaStatusByIds" to DataFetcher { env ->
            val user = signedIn(env)
            env.getArgument<List<String>>("ids").orEmpty().map { id -> mediaStatus(id, user) }
        },
        "profileCurrentEpisodeBySeriesIds" to DataFetcher { env ->
            val user = signedIn(env)
            env.getArgument<List<String>>("ids").orEmpty().mapNotNull { catalogue.videos[it] }.map { series ->
                mapOf("seriesId" to series["id"], "video" to currentEpisode(series, user)?.let { model.video(it, env.ctx) })
            }
        },
        "subscriptionPlans" to DataFetcher { plans().map(model::plan) },
        // Plan switching needs a plan to switch from: the other plans of a subscriber.
        "planSwitcherPlans" to DataFetcher { env ->
            val current = env.ctx.user?.subscription
            if (current == null) emptyList() else plans().filter { it["id"] != current.planId }.map(model::plan)
        },
        "userSubscription" to DataFetcher { env ->
            val user = signedIn(env)
            mapOf("activeSubscription" to activeSubscription(user))
        },
        "videoStream" to DataFetcher { env -> videoStream(env) },
    )

    fun mutation(): Map<String, DataFetcher<*>> = mapOf(
        "createProfile" to DataFetcher { env -> createProfile(env) },
        "updateProfile" to DataFetcher { env -> updateProfile(env) },
        "deleteProfile" to DataFetcher { env ->
            val user = signedIn(env)
            val profile = user.profiles.firstOrNull { it.id == env.text("id") }
            when {
                profile == null -> failure("No profile ${env.text("id")}", "NOT_FOUND")
                profile.isMain -> mapOf("success" to false, "errorReason" to "CANNOT_DELETE_PROFILE")
                else -> {
                    user.profiles.remove(profile)
                    mapOf("success" to true, "errorReason" to null)
                }
            }
        },
        "removeFromContinueWatching" to DataFetcher { env ->
            val user = signedIn(env)
            val id = env.text("contentId")
            val removed = user.watched.keys.filter { it == id || user.watched[it]?.seriesMediaId == id }
            removed.forEach { user.watched.remove(it) }
            removed.isNotEmpty()
        },
        "createIAPSubscriptionV2" to DataFetcher { env -> purchase(env, transaction = true) },
        "createCarrierSubscription" to DataFetcher { env -> purchase(env, transaction = false) },
        "changePlanIap" to DataFetcher { env ->
            val user = signedIn(env)
            if (activeSubscription(user) == null) {
                mapOf("success" to false, "errorReason" to "SUBSCRIBER_NOT_FOUND", "message" to "No active subscription to change")
            } else {
                mapOf("success" to false, "errorReason" to "UNPROCESSABLE_ENTITY", "message" to "The store holds no purchase for this change")
            }
        },
    )

    // ---- queries -----------------------------------------------------------------------------

    private fun clientConfig(ctx: RequestContext): Map<String, Any?> {
        val config = catalogue.section("clientConfig")
        val version = versionOf(ctx.appVersion)
        val status = when {
            version == null -> "UNKNOWN"
            compare(version, versionOf(config.string("minimumVersion")) ?: emptyList()) < 0 -> "REQUIRE_UPGRADE"
            compare(version, versionOf(config.string("recommendedVersion")) ?: emptyList()) < 0 -> "SHOW_WARNING"
            else -> "SATISFIED"
        }
        return mapOf(
            "defaultUrlPath" to config["defaultUrlPath"],
            "versionRequirement" to mapOf("versionStatus" to status, "message" to config["upgradeMessage"].takeIf { status != "SATISFIED" }),
            "dataDestinations" to config["dataDestinations"],
        )
    }

    /** The leading numbers of a version such as "1.2.3_tv.stg". */
    private fun versionOf(text: String): List<Int>? =
        Regex("^(\\d+(?:\\.\\d+)*)").find(text)?.groupValues?.get(1)?.split('.')?.map { it.toInt() }

    private fun compare(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    /** The menus; a kid profile gets only the items marked for kids. */
    private fun navigation(ctx: RequestContext): List<Map<String, Any?>> = catalogue.list("navigation").map { menu ->
        menu + mapOf("sections" to menu.maps("sections").map { section ->
            mapOf("items" to section.maps("items").filter { !ctx.isKid || it.bool("kids") }
                .map {
                    it + mapOf("icon" to mapOf("link" to "${catalogue.data.string("imageBase")}/icons/${it.string("iconName").lowercase()}.png"),
                        "subItems" to it.maps("subItems"))
                })
        })
    }

    private fun moduleContents(env: DataFetchingEnvironment, type: String): Any? {
        val module = model.module(carousel(env, type), env.ctx)
        return (module["contents"] as? Resolve)?.get(env)
    }

    private fun similar(id: String, count: Int, ctx: RequestContext): List<Map<String, Any?>> {
        val genres = catalogue.videos[id]?.strings("genres").orEmpty().toSet()
        return model.visible(model.titles, ctx).filter { it.string("id") != id && it.strings("genres").any(genres::contains) }
            .take(count).map { model.video(it, ctx) }
    }

    /** After an episode its next one (into the next season); otherwise a similar title. */
    private fun upNext(contentId: String, ctx: RequestContext): Map<String, Any?>? {
        val video = catalogue.videos[contentId] ?: return null
        val next = if (video.string("type") == "EPISODE") {
            val episodes = catalogue.videos[video.string("series")]?.maps("seasons").orEmpty().flatMap { it.strings("episodes") }
            episodes.getOrNull(episodes.indexOf(contentId) + 1)?.let { catalogue.videos[it] }
        } else {
            null
        }
        val content = next?.let { model.video(it, ctx) } ?: similar(contentId, 1, ctx).firstOrNull() ?: return null
        return mapOf(
            "countdownTimeSeconds" to catalogue.section("upNext")["countdownSeconds"],
            "recommendationEngineString" to if (next != null) "next-episode" else "similar",
            "content" to listOf(content),
        )
    }

    private fun category(c: Map<String, Any?>, ctx: RequestContext): Map<String, Any?> = mapOf(
        "id" to c["id"],
        "title" to c["title"],
        "description" to c["description"],
        "imageAssets" to listOf(model.image(c.string("id"), "CHANNEL_CATEGORY_LOGO")),
        "channels" to model.connection(model.visible(c.strings("channels").mapNotNull { catalogue.channels[it] }, ctx)
            .map { model.channel(it, ctx) }, null, c.string("id")),
    )

    private fun mediaStatus(id: String, user: BackendState.User): Map<String, Any?> {
        val position = user.watched[id]
        val duration = position?.duration?.takeIf { it > 0 } ?: catalogue.videos[id]?.int("duration") ?: 0
        val percent = if (position != null && duration > 0) (position.position * 100 / duration).coerceIn(0, 100) else 0
        return mapOf("videoId" to id, "position" to position?.position, "completed" to (percent >= COMPLETED_PERCENT),
            "percentComplete" to percent)
    }

    /** The episode to resume: the last one watched, or the one after it when that was finished, else the first. */
    private fun currentEpisode(series: Map<String, Any?>, user: BackendState.User): Map<String, Any?>? {
        val episodes = series.maps("seasons").flatMap { it.strings("episodes") }
        val last = user.watched.values.filter { it.mediaId in episodes }.maxByOrNull { it.at }
        val id = when {
            last == null -> episodes.firstOrNull()
            mediaStatus(last.mediaId, user)["completed"] == true -> episodes.getOrNull(episodes.indexOf(last.mediaId) + 1) ?: last.mediaId
            else -> last.mediaId
        }
        return id?.let { catalogue.videos[it] }
    }

    private fun plans() = catalogue.list("plans").sortedBy { it.int("rank") }

    /**
     * The user's paid subscription: its plan from the catalogue and the store it was bought in. Purchases
     * are confirmed only by a store, and Play Billing and the Amazon Appstore find no store here, so only a
     * test's own call gives a user one.
     */
    private fun activeSubscription(user: BackendState.User?): Map<String, Any?>? = user?.subscription?.let { s ->
        mapOf("state" to "ACTIVE", "source" to s.source, "plan" to plans().firstOrNull { it["id"] == s.planId }?.let(model::plan),
            "uuid" to s.id)
    }

    /** The other events of the event's tournament that are on now or still ahead, soonest first. */
    private fun relatedEvents(env: DataFetchingEnvironment): Map<String, Any?> {
        val event = catalogue.sportsEvents[env.text("sportsEventId")] ?: failure("No sports event ${env.text("sportsEventId")}", "NOT_FOUND")
        val now = state.now()
        val related = model.visible(catalogue.list("sportsEvents"), env.ctx)
            .filter { it !== event && it["tournament"] == event["tournament"] && now <= model.eventTimes(it).last }
            .sortedBy { model.eventTimes(it).first }
        return model.connection(related.map { model.sportsCard(it, env.ctx, null) }, env.getArgument("pagination"), event.string("id"))
    }

    private fun purchase(env: DataFetchingEnvironment, transaction: Boolean): Map<String, Any?> {
        val user = signedIn(env)
        val input = env.getArgument<Map<String, Any?>>("input").orEmpty()
        val reason = when {
            user.anonymous -> "REQUIRES_REGISTRATION"
            plans().none { it["id"] == input["planId"] } -> "UNPROCESSABLE_ENTITY"
            activeSubscription(user) != null -> "SUBSCRIPTION_ALREADY_EXISTS"
            // The purchase token must be confirmed by its store, which answers that nothing was paid.
            else -> "VERIFICATION_FAILED_AT_SOURCE"
        }
        return mapOf("success" to false, "errorReason" to reason, "redirectUrl" to null)
            .let { if (transaction) it + ("transactionId" to null) else it }
    }

    private fun videoStream(env: DataFetchingEnvironment): Map<String, Any?> {
        val ctx = env.ctx
        val id = env.text("id")
        val live = id.removePrefix("live-")
        val event = catalogue.sportsEvents[id]
        val item = catalogue.videos[id] ?: catalogue.channels[live] ?: event ?: failure("No stream $id", "NOT_FOUND")
        (if (event != null) model.eventBlockReason(event, ctx) else model.blockReason(item, ctx))?.let { failure("Playback blocked: $it", it) }
        val base = "${catalogue.data.string("streamBase")}/$id"
        return mapOf(
            "__typename" to "AktaVideoStream",
            "mcpId" to id,
            "hlsManifestLink" to "$base/master.m3u8",
            "dashManifestLink" to "$base/manifest.mpd",
            // An event streams live while it is on; after it ends its recording plays.
            "streamType" to if ((event != null && state.now() in model.eventTimes(event)) ||
                (catalogue.channels.containsKey(live) && id.startsWith("live-"))) "LIVE" else "VOD",
        )
    }

    // ---- mutations ---------------------------------------------------------------------------

    private fun validName(name: String?) = !name.isNullOrBlank() && name.trim().length <= MAX_NAME

    private fun createProfile(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = signedIn(env)
        val input = env.getArgument<Map<String, Any?>>("input").orEmpty()
        val name = input["name"]?.toString()
        val reason = when {
            user.anonymous || user.profiles.size >= catalogue.data.int("maxProfiles", 5) -> "MAX_PROFILES_EXCEEDED"
            !validName(name) -> "INVALID_PROFILE_NAME"
            user.profiles.any { it.name.equals(name!!.trim(), ignoreCase = true) } -> "PROFILE_ALREADY_EXISTS"
            else -> null
        }
        if (reason != null) return mapOf("success" to false, "errorReason" to reason, "profile" to null)
        val profile = BackendState.Profile(state.newId(), name!!.trim(), input["color"]?.toString() ?: "BLUE",
            input["isKidProfile"] == true, input["kidCategory"]?.toString(), isMain = false)
        user.profiles += profile
        return mapOf("success" to true, "errorReason" to null, "profile" to model.profile(profile, user, env.ctx))
    }

    private fun updateProfile(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = signedIn(env)
        val profile = user.profiles.firstOrNull { it.id == env.text("id") }
            ?: failure("No such profile", "NOT_FOUND")
        val input = env.getArgument<Map<String, Any?>>("input").orEmpty()
        val name = input["name"]?.toString()
        val reason = when {
            name != null && !validName(name) -> "INVALID_PROFILE_NAME"
            name != null && user.profiles.any { it !== profile && it.name.equals(name.trim(), ignoreCase = true) } -> "PROFILE_ALREADY_EXISTS"
            else -> null
        }
        if (reason != null) return mapOf("success" to false, "errorReason" to reason, "profile" to null)
        name?.let { profile.name = it.trim() }
        input["color"]?.let { profile.color = it.toString() }
        (input["isKidProfile"] as? Boolean)?.let { profile.isKid = it }
        if (input.containsKey("kidCategory")) profile.kidCategory = input["kidCategory"]?.toString()
        return mapOf("success" to true, "errorReason" to null, "profile" to model.profile(profile, user, env.ctx))
    }

    private companion object {
        const val COMPLETED_PERCENT = 95
        const val MAX_NAME = 20
    }
}
