/*
 * Wraps the Segment Analytics tracker, looked up from Koin on each call, with session control,
 * user identification and payload builders for screen, video, cast, search, carousel, product and
 * order events. Most sends pass through trackWrapper or screen. These check the shared
 * AutoRestartFlags and, when no valid session exists, run autoStartNewSession to fetch the
 * anonymous id, re-send identify from cached traits and register plugins and a session id before
 * replaying the event. Plugins are added once and read live fields here through lambdas, so
 * traits, screen, campaign, heartbeat, search and Braze state set by other methods shape later
 * events.
 */
package com.selrano.descarga.helpers.segment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.kochava.tracker.Tracker
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BlockingApi
import com.segment.analytics.kotlin.core.utilities.putAll
import com.segment.analytics.kotlin.core.utilities.toContent
import com.selrano.descarga.Constants
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.client_config.DataDestinationDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.helpers.segment.plugins.BrazePlugin
import com.selrano.descarga.helpers.segment.plugins.CampaignPlugin
import com.selrano.descarga.helpers.segment.plugins.CustomContextPlugin
import com.selrano.descarga.helpers.segment.plugins.CustomSearchContextPlugin
import com.selrano.descarga.helpers.segment.plugins.GoogleAnalyticsIntegration
import com.selrano.descarga.helpers.segment.plugins.IdentifyContextPlugin
import com.selrano.descarga.helpers.segment.plugins.IntegrationsPlugin
import com.selrano.descarga.helpers.segment.plugins.KochavaPlugin
import com.selrano.descarga.helpers.segment.plugins.LoggingPlugin
import com.selrano.descarga.helpers.segment.plugins.ScreenContextPlugin
import com.selrano.descarga.helpers.segment.plugins.SessionWatcherPlugin
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.utils.DeviceTypeGetter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.koin.java.KoinJavaComponent

/**
 * Inner implementation of Segment helper containing simplified helper methods
 * for dispatching Segment analytics events.
 * */
class SegmentHelperInner(val analyticsHelper: AnalyticsHelper) {
    /**
     * Fixed values for screen payloads and product events; the two "(not set)" strings and "0.00"
     * are the defaults filled in when coupon, coupon type or discount is null.
     */
    companion object {
        const val USER_TYPE_SUBSCRIBER = "subscriber"
        const val ADD_PROFILE_SCREEN_ID = "/add-profile"
        const val ADD_PROFILE_SCREEN_TITLE = "Add Profile"
        const val ANALYTICS_EPG_OBJECT_TYPE = "EPG_CHANNEL_"
        const val EDIT_ALL_PROFILES_SCREEN_ID = "/edit-profiles/all-profiles"
        const val EDIT_ALL_PROFILES_SCREEN_TITLE = "Edit Profiles - All Profiles"
        const val PRODUCT_SELECTED_PLAN_QUANTITY = 1
        const val PRODUCT_DISCOUNT_NOT_AVAILABLE = "0.00"
        const val PRODUCT_COUPON_TYPE_NOT_SET = "(not set)"
        const val PRODUCT_COUPON_NOT_SET = "(not set)"

        // ui_event_name values that are not forwarded to the analytics helper
        val blockedUiEvents = setOf("Object Viewed", "Object Interacted", "Automatic Play")
    }

    /**
     * Compared against the device type from DeviceTypeGetter in getPlayerName to choose the player
     * name; any other value yields "unknown".
     */
    val FIRE_TV_TYPE: String = "FIRE TV"
    val ANDROID_TV_TYPE: String = "ANDROID TV"
    private val MOBILE_TYPE: String = "MOBILE"
    private val ACCT_ID: String = "12545"
    private val PROF_ID: String = "678910"
    /**
     * 30 minutes ends a session: SESSION_TIMEOUT_VALUE is 30 × 60,000 = 1,800,000 ms, compared in
     * validSessionExists against the age of sessionTimestamp.
     */
    private val SESSION_TIMEOUT_IN_MINUTES = 30L
    val SESSION_TIMEOUT_VALUE = TimeUnit.MINUTES.toMillis(SESSION_TIMEOUT_IN_MINUTES)

    /**
     * Set from getPlayerName(deviceType) when a session auto-starts, and sent as video_player_name
     * in every playback payload; empty until then.
     */
    var playerName: String = ""
    /**
     * Returned by id(); starts as the two constants joined by a colon and is replaced by the user
     * id each time user() sends identify.
     */
    private var USER_ID: String = "$ACCT_ID:$PROF_ID"
    /**
     * Last VideoItem seen by getPropertiesForVideoItem or ads; updateItemPosition reads its
     * progress on "Video Content Started".
     */
    private var currentItem: VideoItem = VideoItem()
    private var campaignContent: String = ""

    /**
     * Current screen context; ScreenContextPlugin reads it through
     * fetchScreenPropertiesForNonVideoTrack, and updateSegmentScreenProperties rebuilds it with
     * the session id whenever a screen event or an auto-started session runs.
     */
    var screenProperties: JsonObject = JsonObject(emptyMap())

    val screenPropertiesImmutable: JsonObject
        get() = screenProperties

    /**
     * The screen shown before the current one, saved by screen(screenName, properties);
     * trackApplicationError copies its screen fields.
     */
    var previousScreenProperties: JsonObject = JsonObject(emptyMap())
    /**
     * Filled by search and handed to CustomSearchContextPlugin together with deleteSearchPayload,
     * which empties it again.
     */
    private var searchPayload = emptyMap<String, Int>()

    /**
     * Snapshot of screenProperties taken when "Video Content Started" is sent, so later video
     * events report the screen where playback began even after navigation; it starts as the
     * initial empty object.
     */
    var screenPropertiesForVideoTrackEvent: JsonObject = screenProperties

    // make sure kochava_device_id only gets fetched once
    private val kochavaProperties: JsonObject =
        buildJsonObject { put("kochava_device_id", Tracker.getInstance().deviceId) }

    /**
     * Advertising consent passed to [IntegrationsPlugin].
     */
    private var isAdvertisingConsentEnabledForIntegrationsPlugin = true

    /**
     * Data destinations passed to [IntegrationsPlugin].
     */
    private var dataDestinationsForIntegrationsPlugin = emptyList<DataDestinationDto>()

    /**
     * Sent as video_player_mode; videoPlaybackProperties switches it to "fullscreen" once the
     * player config locks fullscreen, and nothing in this class sets it back.
     */
    var currentPlayerMode = "Portrait"

    /**
     * Flags that decide when a new analytics session is started automatically.
     */
    data class AutoRestartFlags(
        val sessionHasStarted: AtomicBoolean,
        val identifyWasSent: AtomicBoolean,
        val sessionHasExpired: AtomicBoolean,
        val forceSessionRestart: AtomicBoolean,
        val blockSessionRestart: AtomicBoolean
    )

    /**
     * Shared session state: sessionHasStarted is set by session() and autoStartNewSession,
     * identifyWasSent by user(), sessionHasExpired and a cleared blockSessionRestart by
     * validSessionExists on timeout, forceSessionRestart by setTraits; needsSessionAutoStart reads
     * all five. All start false and there is no session id, so the first tracked event triggers an
     * automatic session start.
     */
    val autoRestartFlags = AutoRestartFlags(
        AtomicBoolean(false),
        AtomicBoolean(false),
        AtomicBoolean(false),
        AtomicBoolean(false),
        AtomicBoolean(false)
    )

    /**
     * Guards session() so the plugin set is added to the tracker once per instance; later session
     * starts only refresh the session id.
     */
    private var needsInit = true

    /**
     * Cached Segment anonymous id; fetchAnonymousId polls only while it is empty, and
     * setSegmentAnonymousId can overwrite it directly.
     */
    var anonymousId: String = ""

    data class AnonIdAndInstallId(
        val anonymousId: String,
        val installId: String,
        val userIsAnonymous: Boolean
    )

    /**
     * Holds an empty placeholder until fetchAnonymousId posts the real id with the current traits'
     * install id and anonymity; postValue allows that call from the background coroutine in
     * asyncFetchAnonymousId.
     */
    private val _idLiveData = MutableLiveData(AnonIdAndInstallId("", "", false))
    val idLiveData: LiveData<AnonIdAndInstallId> = _idLiveData

    /**
     * Replaced by sendVideoEvent only when a non-null node list is supplied; kept otherwise.
     */
    var currentAnalyticsNode = listOf<Pair<String, String>>()

    /**
     * Player config from sendVideoEvent; videoPlaybackProperties reads its lockFullscreen feature.
     */
    var currentVideoConfig: PlayerConfig? = null

    /**
     * Current session id from Sessionizer or updateSessionInfo; while null, sessionStartedEvent
     * has nothing to send and validSessionExists reports no session.
     */
    var sessionId: String? = null

    /**
     * Session start time in epoch milliseconds as text, parsed with toLong in validSessionExists;
     * null or blank counts as no valid session.
     */
    var sessionTimestamp: String? = null

    /**
     * Setting non-null traits also rebuilds traitsMap, the map IdentifyContextPlugin reads;
     * assigning null leaves traitsMap at its last value.
     */
    var traits: SegmentUserMetadata? = null
        private set(value) {
            field = value
            value?.let { traitsMap = convertUserMetadataToTraits(it).toMap() }
        }
    private var traitsMap: Map<String, JsonElement>? = null

    /**
     * Reported as event_label_count for "Search Results Viewed" searches via searchCounterMap.
     */
    var eventLabelCount: Int = 0

    /**
     * videoContentIndex is sent as ui_content_index for other searches; currentProgress feeds
     * video_playback_position; isAutoPlay and isCasting go out as is_autoplay and is_casting.
     */
    var videoContentIndex: Int = 0
    var currentProgress: Int = 0
    var isAutoPlay: Boolean = false
    var isCasting: Boolean = false

    /**
     * Updated by sendVideoEvent and read by CustomContextPlugin through fetchHeartbeatValue.
     */
    var heartbeatCounter: Int = 0

    /**
     * The setter rebuilds brazeProperties, which BrazePlugin reads through getBrazeProperties.
     */
    var brazeId: String = ""
        private set(value) {
            field = value
            brazeProperties = buildJsonObject { put("braze_id", value) }
        }

    var landPageImpressionSent: MutableSet<String> = mutableSetOf()

    /**
     * Campaign state read by fetchCampaignValues, which produces values only when exactly one of
     * the two enable flags is on.
     */
    private var isCampaignEnable = false
    private var isPlayNextCampaignEnable = false
    private var playNextCampaignVideoType: String? = null
    private var playNextCampaignUri: String? = null

    /**
     * These three dependencies are resolved from Koin when the instance is created, so the Koin
     * graph must already hold them; tracker() and instrumentationService() are resolved on every
     * call instead.
     */
    private val coroutineDispatcher = KoinJavaComponent.get<CoroutineDispatcher>(CoroutineDispatcher::class.java)

    private val deviceType = KoinJavaComponent.get<DeviceTypeGetter>(DeviceTypeGetter::class.java).deviceType()

    private val preferences = KoinJavaComponent.get<UserPreferencesRepository>(UserPreferencesRepository::class.java)

    /**
     * Passed as a lambda to CustomContextPlugin so the plugin reads the counter current at call
     * time, not at registration.
     */
    private fun fetchHeartbeatValue(): Int {
        return heartbeatCounter
    }

    /**
     * This and fetchScreenPropertiesForNonVideoTrack are the two suppliers given to
     * ScreenContextPlugin.
     */
    fun fetchScreenPropertiesForVideoTrack(): JsonObject {
        return screenPropertiesForVideoTrackEvent
    }

    fun fetchScreenPropertiesForNonVideoTrack(): JsonObject {
        return screenProperties
    }

    private fun fetchTraitsMap(): Map<String, JsonElement>? {
        return traitsMap
    }

    private fun fetchSearchPayload(): Map<String, Int> {
        return searchPayload
    }

    private fun deleteSearchPayload() {
        searchPayload = emptyMap()
    }

    /**
     * Runs the steps a new session needs, then the caller's event: an expired or never-started
     * session leads to startSegmentSession, a fresh start also fetches the anonymous id in the
     * background and sets the player name, and identify is re-sent from cached traits when not yet
     * sent. blockSessionRestart is set first, so nested trackWrapper calls from sendOriginalEvent
     * only check for a valid session. Synchronized, so two threads cannot run these steps at the
     * same time.
     */
    @Synchronized
    fun autoStartNewSession(sendOriginalEvent: () -> Unit) {
        autoRestartFlags.forceSessionRestart.set(false)
        autoRestartFlags.blockSessionRestart.set(true)

        var willStartSession = false

        // sessionHasExpired comes from validSessionExists on timeout; it is consumed here so each
        // expiry leads to one restart.
        if (autoRestartFlags.sessionHasExpired.get()) {
            autoRestartFlags.blockSessionRestart.set(true)
            autoRestartFlags.sessionHasExpired.set(false)
            willStartSession = true
        }

        if (!autoRestartFlags.sessionHasStarted.get() ||
            autoRestartFlags.forceSessionRestart.get()
        ) {
            willStartSession = true
            asyncFetchAnonymousId()
            playerName = getPlayerName(deviceType)
        }

        if (!autoRestartFlags.identifyWasSent.get() ||
            autoRestartFlags.forceSessionRestart.get()
        ) {
            // sessionHasStarted is set before identify so that sessionStartedEvent, reached
            // through identify, does not re-enter autoStartNewSession when no session id exists
            // yet; with no cached traits this step is skipped and identify stays unsent.
            traits?.let { suppliedTraits ->
                autoRestartFlags.sessionHasStarted.set(true)
                identify(suppliedTraits)
            }
        }

        // Registers plugins on first use and creates or refreshes the session id through
        // session().
        if (willStartSession) {
            startSegmentSession()
        }

        // after all required events above are made, send the original event.
        sendOriginalEvent.invoke()
    }

    private fun timestampDifference(previousTimestamp: Long): Long {
        return System.currentTimeMillis() - previousTimestamp
    }

    /**
     * A session is valid only with an id, a numeric start timestamp, and less than
     * SESSION_TIMEOUT_VALUE elapsed. Example: a timestamp 31 minutes old gives 1,860,000 ≥
     * 1,800,000 ms, so the session is marked expired, restarts are unblocked and false is
     * returned; 29 minutes old returns true.
     */
    fun validSessionExists(): Boolean {
        if (sessionId.isNullOrBlank()) {
            return false
        }

        sessionTimestamp?.let { timestampInMillis ->
            if (timestampInMillis.isNotBlank()) {
                val previousTimestamp = timestampInMillis.toLong()
                if (timestampDifference(previousTimestamp) >= SESSION_TIMEOUT_VALUE) {
                    autoRestartFlags.sessionHasExpired.set(true)
                    autoRestartFlags.blockSessionRestart.set(false)
                    return false
                } else {
                    return true
                }
            }
        }

        return false
    }

    /**
     * && binds tighter than ||, so this reads: no valid session, or (restarts not blocked and any
     * flag asks for one). Example: valid session, blockSessionRestart true, identifyWasSent false
     * gives false; no session id gives true whatever the flags. validSessionExists runs first and
     * may itself set sessionHasExpired and clear blockSessionRestart.
     */
    fun needsSessionAutoStart(flags: AutoRestartFlags): Boolean {
        return with(flags) {
            !validSessionExists() ||
                !blockSessionRestart.get() &&
                (
                    forceSessionRestart.get() ||
                        sessionHasExpired.get() ||
                        !sessionHasStarted.get() ||
                        !identifyWasSent.get()
                    )
        }
    }

    /**
     * Clears the auto-restart flags.
     */
    fun resetSessionFlags() {
        // sessionHasExpired is not touched here, so a pending expiry survives a reset.
        autoRestartFlags.forceSessionRestart.set(false)
        autoRestartFlags.sessionHasStarted.set(false)
        autoRestartFlags.identifyWasSent.set(false)
        autoRestartFlags.blockSessionRestart.set(false)
    }

    /**
     * @return true if metadata values looked good, false if not
     */
    fun setTraits(
        userMetadata: SegmentUserMetadata,
        forceSessionRestart: Boolean = false
    ): Boolean {
        // Metadata with unknown values is rejected without changing traits or flags, and identify
        // stops there.
        if (userMetadata.hasUnknownValues()) {
            return false
        }

        // Only a change of traits resets the session flags; equal metadata keeps the current
        // session and ignores forceSessionRestart.
        if (traits != userMetadata) {
            traits = userMetadata

            // reset any session info when setting new traits:
            resetSessionFlags()
            autoRestartFlags.forceSessionRestart.set(forceSessionRestart)
        }

        return true
    }

    /**
     * Clears only traits; traitsMap and the session flags keep their values.
     */
    fun resetTraits() {
        traits = null
    }

    /* segment tracker */

    fun tracker(): Analytics = KoinJavaComponent.get(Analytics::class.java)
    fun instrumentationService(): IInstrumentationService = KoinJavaComponent.get(IInstrumentationService::class.java)

    /**
     * Anonymous users get no sub_id, profile_id or subscription fields, and subscription fields
     * are added only for subscribers; the profile, install, location, device and language fields
     * are always written.
     */
    fun convertUserMetadataToTraits(userMetadata: SegmentUserMetadata): JsonObject =
        buildJsonObject {
            if (!userMetadata.isAnonymous()) {
                put("sub_id", userMetadata.userId)
                put("profile_id", userMetadata.profileId)
                if (userMetadata.isSubscriber()) {
                    put("subscription_uuid", userMetadata.subscriptionUuid)
                    put("subscription_plan_id", userMetadata.subscriptionPlanId)
                }
            }
            put("profile_type", userMetadata.profileType)
            put("install_id", userMetadata.installId)
            put("install_date", userMetadata.installDate)
            put("install_age_days", userMetadata.installAgeDays)
            put("user_type", userMetadata.userType)
            put("user_country_capi", userMetadata.userCountry)
            put("user_city", userMetadata.userCity)
            put("user_region", userMetadata.userRegion)
            put("device_type", userMetadata.deviceType)
            put("device_platform", userMetadata.devicePlatform)
            put("user_target_language", userMetadata.userTargetLanguage)
        }

    /**
     * Takes the first pair with a matching key from the profile's analytics metadata; a missing
     * metadata block or key gives an empty string.
     */
    private fun getAnalyticsMetadataValue(key: String, profileDto: ProfileDto): String {
        return profileDto.analyticsMetadata?.keyValues?.find {
            it.first == key
        }?.second ?: ""
    }

    /**
     * Ids come straight from the profile with null turned into empty strings; every other field
     * comes from the analytics metadata pairs, so an absent key arrives as an empty string.
     */
    fun deriveSegmentUserMetadata(profileDto: ProfileDto): SegmentUserMetadata {
        return SegmentUserMetadata(
            userId = profileDto.userId.orEmpty(),
            profileId = profileDto.profileId.orEmpty(),
            profileType = getAnalyticsMetadataValue("profile_type", profileDto),
            installId = profileDto.installId.orEmpty(),
            userType = getAnalyticsMetadataValue("user_type", profileDto),
            userCountry = getAnalyticsMetadataValue("user_country", profileDto),
            subscriptionUuid = getAnalyticsMetadataValue("subscription_uuid", profileDto),
            subscriptionPlanId = getAnalyticsMetadataValue("subscription_plan_id", profileDto),
            userCity = getAnalyticsMetadataValue("user_city", profileDto),
            userRegion = getAnalyticsMetadataValue("user_region", profileDto),
            deviceType = getAnalyticsMetadataValue("device_type", profileDto),
            devicePlatform = getAnalyticsMetadataValue("device_platform", profileDto),
            userTargetLanguage = getAnalyticsMetadataValue("user_target_language", profileDto),
            installAgeDays = getAnalyticsMetadataValue("install_age_days", profileDto),
            installDate = getAnalyticsMetadataValue("install_date", profileDto)
        )
    }

    /**
     * Copies the pairs into a map, so a repeated key keeps its last value; only screen_id,
     * screen_title and screen_type are kept, and a missing one is written as JSON null.
     */
    fun deriveDynamicScreenProperties(pageAnalyticsMetadata: AnalyticsMetadataDto): JsonObject {
        val pageMetadata = HashMap<String, String>()
        pageAnalyticsMetadata.keyValues.forEach {
            pageMetadata[it.first] = it.second
        }
        return buildJsonObject {
            put("screen_id", pageMetadata["screen_id"])
            put("screen_title", pageMetadata["screen_title"])
            put("screen_type", pageMetadata["screen_type"])
        }
    }

    /**
     * setTraits runs first: unknown values abort the whole call, and changed traits reset the
     * session flags before user() sends identify. With startSession false, as resetUser and
     * orderCompleted pass, no Session Started event follows.
     */
    fun identify(segmentUserMetadata: SegmentUserMetadata, startSession: Boolean = true) {
        val analytics = tracker()

        if (!setTraits(segmentUserMetadata)) {
            return
        }

        user(analytics, segmentUserMetadata)

        if (startSession) {
            sessionStartedEvent()
        }
    }

    // re-identifies the current user, optionally overriding the cached profile type
    fun identify(profileType: String?) {
        // traits is mutated in place, so setTraits compares the object with itself and keeps the
        // session flags; user() then reassigns traits, whose setter rebuilds traitsMap with the
        // new profile type.
        profileType?.let { traits?.profileType = it }
        traits?.let { suppliedTraits ->

            val analytics = tracker()

            if (!setTraits(suppliedTraits)) {
                return
            }

            user(analytics, suppliedTraits)
        }
    }

    fun sessionStartedEvent() {
        // Send the session started event for the current session id
        sessionId?.let { session_id ->

            val analytics = tracker()

            val properties = buildJsonObject {
                put("session_id", session_id)
            }

            // Ensures campaign information is always cleared out before
            // sending the session started event.
            setCampaignEnable(false)

            // Sent through trackWrapper, so it can itself trigger a session start when none is
            // valid.
            trackWrapper(
                analytics,
                "Session Started",
                properties
            )
        } ?: if (!autoRestartFlags.sessionHasStarted.get()) {
            // The elvis branch runs only when sessionId is null, because let otherwise returns
            // trackWrapper's non-null Unit. With no session started yet, one is auto-started and
            // this method retried; once sessionHasStarted is true it stops instead of looping.
            autoStartNewSession {
                sessionStartedEvent()
            }
        } else {
            // no session id yet, so there is nothing to send
        }
    }

    @BlockingApi
    private fun waitForNewUserId(expectedUserId: String?) {
        // poll until the tracker reports the new userId
        var triesLeft = 10
        // Ten checks with 100 ms pauses, so the calling thread can block for about one second; if
        // the id never matches, it returns without error.
        val sleepMs = 100L
        var success = false
        while (triesLeft > 0 && !success) {
            triesLeft -= 1
            success = (tracker().userId() == expectedUserId)
            if (!success) {
                Thread.sleep(sleepMs)
            }
        }
    }

    /**
     * Sends identify, then waits through waitForNewUserId for the tracker to report the new user
     * id before returning; metadata with unknown values is only logged and changes nothing.
     */
    private fun user(analytics: Analytics, userMetadata: SegmentUserMetadata) {
        if (userMetadata.hasUnknownValues()) {
            Timber.e("will not call identify(); SegmentUserMetadata instance has unknown/default values: $userMetadata")
        } else {
            traits = userMetadata
            // USER_ID takes userId while the identify call uses profileId, so id() and the
            // tracker's user id can differ for signed-in users.
            USER_ID = userMetadata.userId

            // anonymous users are identified with an empty user id
            val identifyCallUserId = if (userMetadata.isAnonymous()) "" else userMetadata.profileId
            analytics.identify(
                userId = identifyCallUserId,
                traits = convertUserMetadataToTraits(userMetadata)
            )

            autoRestartFlags.identifyWasSent.set(true)

            waitForNewUserId(identifyCallUserId)
        }
    }

    /**
     * Runs fetchAnonymousId, which may poll for up to two seconds, on the injected dispatcher and
     * stores the result through updateSegmentId, keeping the caller unblocked.
     */
    private fun asyncFetchAnonymousId() {
        createCoroutineScope(coroutineDispatcher).launch {
            val anonId = fetchAnonymousId()
            preferences.updateSegmentId(anonId)
        }
    }

    /**
     * Adds the plugin set on the first call only, then asks Sessionizer to create or refresh the
     * session id and stores it. Most plugins receive lambdas and so see later changes to traits,
     * campaign, screen, search, heartbeat and Braze state; IntegrationsPlugin and the options map
     * get the values current at this moment, and integrations settings are later pushed through
     * find().
     */
    @Synchronized
    private fun session(analytics: Analytics) {
        if (needsInit) {
            needsInit = false

            analytics.add(IdentifyContextPlugin { fetchTraitsMap() })
            analytics.add(
                SessionWatcherPlugin(
                    preferences,
                    coroutineDispatcher,
                    this,
                    deviceType
                )
            )
            analytics.add(KochavaPlugin(kochavaProperties))
            // The advertising id plugin is added only when its library is available at runtime.
            if (AndroidAdvertisingIdPlugin.isAdvertisingLibraryAvailable()) {
                analytics.add(AndroidAdvertisingIdPlugin(coroutineDispatcher))
            }
            analytics.add(CampaignPlugin { fetchCampaignValues() })
            analytics.add(CustomContextPlugin(optionsContext()) { fetchHeartbeatValue() })
            analytics.add(
                IntegrationsPlugin(
                    isAdvertisingConsentEnabledForIntegrationsPlugin,
                    dataDestinationsForIntegrationsPlugin
                )
            )
            analytics.add(
                ScreenContextPlugin(
                    {
                        fetchScreenPropertiesForVideoTrack()
                    },
                    {
                        fetchScreenPropertiesForNonVideoTrack()
                    }
                )
            )

            // isBrazeEnabled is read only here, so enableBraze affects the plugin set only before
            // the first session starts.
            if (isBrazeEnabled) {
                analytics.add(BrazePlugin { getBrazeProperties() })
            }

            // Grab and supply the google analytics app instance id to the GoogleAnalyticsIntegration plugin:
            Firebase.analytics.appInstanceId.addOnCompleteListener { task ->
                task.result?.let {
                    // The task completes asynchronously, so this plugin can join the chain after
                    // the ones added below; a null result adds nothing.
                    analytics.add(GoogleAnalyticsIntegration(it))
                }
            }
            analytics.add(
                CustomSearchContextPlugin(
                    { fetchSearchPayload() },
                    { deleteSearchPayload() }
                )
            )
            analytics.add(LoggingPlugin())
        }

        // Sessionizer.instance receives this helper; the new id is read back at once into
        // sessionId.
        with(Sessionizer.instance(deviceType, preferences, coroutineDispatcher, this)) {
            createOrUpdateSessionId()
            sessionId = currentSessionId()
        }

        autoRestartFlags.sessionHasStarted.set(true)
    }

    /**
     * Send a screen event, starting a session first when needed.
     *
     * @param name - Name of the screen, used internally by all tools.
     * @param screenContext - Screen context merged into the screen properties.
     */
    fun screen(
        analytics: Analytics,
        name: String,
        screenContext: HashMap<String, String>
    ) {
        // Empty names are dropped. When a session start is needed, the replayed call first
        // rebuilds screenProperties from their current value plus the new session id, then calls
        // screen again, where the restart block set by autoStartNewSession lets it proceed.
        if (name.isValidEvent()) {
            if (needsSessionAutoStart(autoRestartFlags)) {
                autoStartNewSession {
                    try {
                        val screenContextJson = Json.encodeToJsonElement(screenProperties).jsonObject
                        updateSegmentScreenProperties(screenContextJson)
                    } catch (exception: NullPointerException) {
                        Timber.e(exception.stackTraceToString())
                    }
                    screen(analytics, name, screenContext)
                }
                return
            }

            try {
                // The given context replaces screenProperties wholesale, with session_id added by
                // updateSegmentScreenProperties.
                val screenContextJson = Json.encodeToJsonElement(screenContext).jsonObject
                updateSegmentScreenProperties(screenContextJson)
            } catch (exception: NullPointerException) {
                Timber.e(exception.stackTraceToString())
            }

            // Firebase always gets the fixed class name "MainActivity", whatever screen is shown.
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, name)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
            }

            // Sent after the update, so the Segment screen event carries the merged properties
            // including session_id.
            analytics.screen(name, screenProperties)
        }
    }

    private fun rememberScreenForVideoEvents() {
        if (screenProperties != screenPropertiesForVideoTrackEvent) {
            screenPropertiesForVideoTrackEvent = screenProperties
        }
    }

    /**
     * Send events related to a specific track.
     *
     * @param eventName - Name of the event, used as key for identification by the tools.
     * @param jsonObject - This json object will be the values associated to the key identifying the event.
     * @param item - VideoItem type obtained from [VideoUiState.item].
     */
    fun video(
        analytics: Analytics,
        eventName: String,
        jsonObject: JsonObject? = null,
        item: VideoItem
    ) {
        // Properties are built before the empty-name check, so currentItem and, for "Video Content
        // Started", currentProgress change even when the event is dropped.
        val properties = getPropertiesForVideoItem(
            eventName = eventName,
            jsonObject = jsonObject,
            item = item
        )

        if (eventName.isValidEvent()) {
            // Only the start event refreshes the snapshot used for later video events.
            if (eventName == "Video Content Started") {
                rememberScreenForVideoEvents()
            }

            // The analytics helper is offered the event before Segment; fireAnalyticsHelperEvent
            // decides whether it is forwarded.
            fireAnalyticsHelperEvent(eventName, properties)
            trackWrapper(analytics, eventName, properties)
        }
    }

    /**
     * Forwards the listed interaction and video milestone names, with the current screen
     * properties, unless their ui_event_name is in blockedUiEvents; any other name is forwarded
     * only if it contains "Screen Viewed", and then without screen properties. Example: "User
     * Interacted" with ui_event_name "Automatic Play" is dropped, with "Play" it is sent.
     */
    fun fireAnalyticsHelperEvent(eventName: String, properties: JsonObject) {
        when (eventName) {
            "User Interacted",
            "Video Content Started",
            "Video Content Started Lifetime 1st",
            "Video Content 90 Percent",
            "Video Player Exited",
            "Video Content 50 Percent",
            "Video Content 10 Percent" -> {
                // toContent unwraps the JSON value; when the key is absent, toString on null gives
                // "null", which is not blocked.
                val uiEventName = properties["ui_event_name"]?.toContent().toString()

                if (blockedUiEvents.contains(uiEventName)) {
                    Timber.i("Blocked event $uiEventName")
                    return
                }
            }

            else -> {
                if (eventName.contains("Screen Viewed")) {
                    analyticsHelper.fireEvent(eventName, properties)
                }
                return
            }
        }

        analyticsHelper.fireEvent(eventName, properties, screenProperties)
    }

    /**
     * Send Cast Event related to a specific track.
     *
     * @param videoItem - VideoItem of the cast content
     */
    fun cast(
        analytics: Analytics,
        eventName: String,
        videoItem: VideoItem,
        isVideoPlaying: Boolean
    ) {
        // Without playback only an empty property object is sent, and unlike video nothing goes to
        // the analytics helper.
        val properties = if (isVideoPlaying) {
            getPropertiesForVideoItem(
                eventName = eventName,
                jsonObject = null,
                item = videoItem
            )
        } else {
            buildJsonObject { }
        }

        if (eventName.isValidEvent()) {
            trackWrapper(analytics, eventName, properties)
        }
    }

    /**
     * Records the item as currentItem and, for the start event, copies its progress into
     * currentProgress; a caller-supplied jsonObject is returned as is in place of the built
     * playback properties.
     */
    fun getPropertiesForVideoItem(
        eventName: String,
        jsonObject: JsonObject? = null,
        item: VideoItem
    ): JsonObject {
        currentItem = item
        if (eventName == "Video Content Started") {
            updateItemPosition()
        }
        return jsonObject ?: videoPlaybackProperties(item)
    }

    /**
     * Send Ad Events related to an specific track.
     *
     * @param eventName - Name of the event, used as key for identification by the tools.
     * @param item - VideoItem type obtained from *video.item*.
     */
    private fun ads(analytics: Analytics, eventName: String, item: VideoItem) {
        // Records the item and sends its playback properties; an empty event name sends nothing
        // and leaves currentItem as it was.
        if (eventName.isValidEvent()) {
            currentItem = item
            val context = videoPlaybackProperties(item)
            trackWrapper(analytics, eventName, context)
        }
    }

    /**
     * Send Search related event with the required context.
     *
     */
    fun search(eventName: String, context: Map<String, String>?) {
        // A "Search Results Viewed" ui_event_name stores event_label_count; any other stores -1
        // plus ui_content_index. The payload waits in searchPayload for CustomSearchContextPlugin,
        // and a null or empty context sends nothing and keeps the previous payload.
        val analytics = tracker()

        // Do not track if the string is empty(just in case) or if the params are empty or null
        if (eventName.isValidEvent() && context?.isNotEmpty() == true) {
            searchPayload = searchCounterMap(
                context["ui_event_name"] == "Search Results Viewed"
            )
            val jsonObject = Json.encodeToJsonElement(context).jsonObject

            trackWrapper(
                analytics,
                eventName,
                jsonObject
            )
        }
    }

    /**
     * The timestamp is always stored, the id only when non-blank; a new id is announced with
     * Session Started only if a session has already started here, so earlier calls just record
     * state.
     */
    fun updateSessionInfo(timestamp: String, sessionID: String? = null) {
        sessionTimestamp = timestamp
        if (sessionID.isNullOrBlank().not()) {
            sessionId = sessionID

            if (autoRestartFlags.sessionHasStarted.get()) {
                sessionStartedEvent()
            }
        }
    }

    /**
     * Any non-null argument, even false, selects the timestamp; null selects the session id.
     * Missing values come back as empty strings.
     */
    fun fetchSessionInfo(timestamp: Boolean? = null): String {
        return if (timestamp != null) {
            sessionTimestamp ?: ""
        } else {
            sessionId ?: ""
        }
    }

    /**
     * Each call makes a new independent scope whose SupervisorJob keeps one failed child from
     * cancelling its siblings; nothing in this class cancels it.
     */
    fun createCoroutineScope(coroutineDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + coroutineDispatcher)
    }

    /**
     * Order matters: the forced-logout error is tracked while the old identity is still set,
     * pending events are flushed, then cached traits are re-identified as "viewer" without a
     * session event, and whenDone runs even with no cached traits. If the cached user type was not
     * already "viewer", setTraits resets the session flags, so the next tracked event starts a
     * fresh session.
     */
    fun resetUser(whenDone: () -> Unit, forcedLogoutDetail: UserContract.ForcedLogoutDetail?) {
        forcedLogoutDetail?.let {
            // Send force logout event before user is reset
            val forcedLogoutProperties = buildJsonObject {
                put("error_message", "Analytics Reset - Force Logout")
                put("error_code", it.errorCode)
                put("event_label", it.errorDetail)
            }
            track("Application Error", forcedLogoutProperties)
        }

        val analytics = tracker()

        analytics.flush()

        traits?.copy(userType = "viewer")?.let {
            identify(it, false)
        }
        whenDone()
    }

    fun flushEvents() {
        val analytics = tracker()
        analytics.flush()
    }

    private fun startSegmentSession() {
        val analytics = tracker()

        session(analytics)
    }

    /**
     * Synchronized and blocking: while no id is cached it polls the tracker inside runBlocking and
     * may still return an empty string when polling runs out. Each call posts to idLiveData, even
     * with a cached id, using the current traits' install id and anonymity (empty and false when
     * no traits exist).
     */
    @Synchronized
    fun fetchAnonymousId(): String {
        val maxRetries = 400

        // 400 * 5 = 2 seconds total to wait. this shouldn't be called on the main thread.
        val sleepTime = 5L
        var triesLeft = maxRetries

        var success = false

        if (anonymousId.isEmpty()) {
            runBlocking {
                while (!success && triesLeft > 0) {
                    triesLeft -= 1
                    val id = tracker().anonymousId()
                    if (id.isNotEmpty()) {
                        anonymousId = id
                        success = true
                    } else {
                        delay(sleepTime)
                    }
                }
            }
        }

        // publish the anonymous id together with the install id
        _idLiveData.postValue(AnonIdAndInstallId(anonymousId, traits?.installId ?: "", traits?.isAnonymous() ?: false))
        return anonymousId
    }

    /**
     * Overwrites the cache without posting to idLiveData; a non-empty value also stops
     * fetchAnonymousId from polling.
     */
    fun setSegmentAnonymousId(id: String) {
        anonymousId = id
    }

    /**
     * Gets the requisite JSON data from a carousel and populates the input maps with it.
     */
    fun getGeneralCarouselItemClickMap(
        cardIndex: Int,
        carouselIndex: Int,
        carouselNode: ModuleNodeDto,
        urlPath: String?,
        recommendationEngine: String?,
        textMap: MutableMap<String, String>,
        numberMap: MutableMap<String, Int>
    ): Pair<Map<String, String>, Map<String, Int>> {
        // Writes into the caller's maps and also returns immutable copies of them. Indices become
        // one-based: cardIndex 0 and carouselIndex 2 give ui_content_index 1 and
        // ui_layout_position 3.
        textMap["ui_carousel_id"] = carouselNode.id ?: ""
        textMap["ui_carousel_title"] = carouselNode.title ?: ""
        numberMap["ui_content_index"] = cardIndex + 1
        numberMap["ui_layout_position"] = carouselIndex + 1
        textMap["ui_navigation_section"] = urlPath ?: ""
        textMap["ui_object_type"] = carouselNode.moduleType?.toString() ?: ""
        // ui_is_recommendation is "true" only for an engine equal to "VIDORA" or containing
        // "SPECTATOR"; other engines give "false" but are still recorded, and a null engine
        // records only "false".
        if (recommendationEngine != null) {
            textMap["ui_recommendation_engine"] = recommendationEngine
            textMap["ui_is_recommendation"] =
                (recommendationEngine == "VIDORA" || recommendationEngine.contains("SPECTATOR")).toString()
        } else {
            textMap["ui_is_recommendation"] = "false"
        }
        return Pair(textMap.toMap(), numberMap.toMap())
    }

    /**
     * Copies one Gson value as text under mapKey, reading jsonKey, which defaults to the same
     * name. A missing key surfaces as a NullPointerException on asString, and an
     * IllegalStateException from asString is caught as well; both are logged and return false with
     * the map unchanged, while other exceptions from asString propagate.
     */
    fun addJsonValueToMap(
        map: MutableMap<String, String>,
        mapKey: String,
        jsonObject: com.google.gson.JsonObject,
        jsonKey: String = mapKey
    ): Boolean {
        var success = false
        try {
            map[mapKey] = jsonObject[jsonKey].asString
            success = true
        } catch (e: NullPointerException) {
            Timber.w("json lacked key $jsonKey")
        } catch (e: IllegalStateException) {
            Timber.w("json value for $jsonKey has unexpected type: $e")
        }
        return success
    }

    fun getEpgItemClickMaps(
        epgChannelDto: EpgChannelDto,
        layoutPosition: Int,
        contentIndex: Int
    ): Pair<Map<String, String>, Map<String, Int>> {
        // Only layoutPosition is shifted to one-based; contentIndex is sent as given. The content
        // id prefers sports_event_id and falls back to video_id when that is empty.
        val numberProperties: HashMap<String, Int> = hashMapOf(
            "ui_layout_position" to layoutPosition + 1,
            "ui_content_index" to contentIndex
        )

        val analyticsMetadata = epgChannelDto.trackingMetadata?.analyticsMetadata
        val contentId = getValueFromJson(analyticsMetadata, "sports_event_id").ifEmpty {
            getValueFromJson(analyticsMetadata, "video_id")
        }

        // ui_object_type is ANALYTICS_EPG_OBJECT_TYPE plus the epg_category, so a missing category
        // leaves just the prefix; the navigation section is fixed.
        val textProperties: HashMap<String, String> = hashMapOf(
            "ui_navigation_section" to "/canales",
            "ui_channel_id" to (epgChannelDto.id ?: ""),
            "ui_object_type" to ANALYTICS_EPG_OBJECT_TYPE + getValueFromJson(analyticsMetadata, "epg_category"),
            "ui_content_id" to contentId,
            "ui_content_title" to getValueFromJson(analyticsMetadata, "video_title"),
            "ui_content_type" to getValueFromJson(analyticsMetadata, "video_type")
        )

        return Pair(textProperties, numberProperties)
    }

    /**
     * Returns an empty string when the json is null or getSafeString yields null.
     */
    private fun getValueFromJson(json: com.google.gson.JsonObject?, key: String) = json?.getSafeString(key) ?: ""

    /**
     * Gets the requisite JSON data from a carousel and populates the input maps with it.
     */
    fun getCarouselItemClickMaps(
        carouselIndex: Int,
        cardIndex: Int,
        carouselModulesEdgeDto: ModulesEdgeDto,
        itemContentsEdgeDto: ContentsEdgeDto
    ): Pair<Map<String, String>, Map<String, Int>> {
        // Starts from the module's tracking metadata, adds one-based positions, then requires
        // content fields from the item's clickTrackingJson.
        val textMap: MutableMap<String, String> = trackingMetadataJsonToMap(carouselModulesEdgeDto).toMutableMap()

        val numberMap = mutableMapOf<String, Int>()
        numberMap["ui_layout_position"] = carouselIndex + 1
        numberMap["ui_content_index"] = cardIndex + 1

        // The first non-null node wins, in the order live, sports event, hero, UI page, then the
        // plain node.
        val clickTrackingJson = when {
            itemContentsEdgeDto.liveNode != null -> itemContentsEdgeDto.liveNode?.clickTrackingJson
            itemContentsEdgeDto.sportsEventNode != null -> itemContentsEdgeDto.sportsEventNode?.clickTrackingJson
            itemContentsEdgeDto.heroNode != null -> itemContentsEdgeDto.heroNode?.clickTrackingJson
            itemContentsEdgeDto.uiPageNodeDto != null -> itemContentsEdgeDto.uiPageNodeDto?.clickTrackingJson
            else -> itemContentsEdgeDto.node?.clickTrackingJson
        }

        // All four content keys must be present. The loop checks every key, so each gap is logged
        // by addJsonValueToMap, and any gap or a missing clickTrackingJson empties both maps, so
        // the caller receives two empty maps rather than partial data.
        clickTrackingJson?.let { json ->
            var success = true
            for (key in listOf("ui_content_id", "ui_content_title", "ui_content_type", "ui_content_group")) {
                val thisSuccess = addJsonValueToMap(textMap, key, json)
                if (!thisSuccess) {
                    success = false
                }
            }
            if (!success) {
                Timber.w("no clickTrackingJson - missing essential carousel item analytics metadata")
                textMap.clear()
                numberMap.clear()
            }
        } ?: run {
            Timber.w("no clickTrackingJson - unsupported carousel type")
            textMap.clear()
            numberMap.clear()
        }

        return Pair(textMap, numberMap)
    }

    /**
     * Builds the click maps for carousel items that lack the clickTrackingJson field,
     * such as the Continue Watching carousel.
     */
    @Deprecated("we intend to phase this out once Continue Watching can be supported using the new clickTrackingJson field")
    fun getCarouselItemClickMapsLegacy(
        carouselIndex: Int,
        cardIndex: Int,
        carouselModulesEdgeDto: ModulesEdgeDto,
        recommendationEngine: String?,
        itemContentsEdgeDto: ContentsEdgeDto,
        urlPath: String?,
    ): Pair<Map<String, String>, Map<String, Int>> {
        // Starts from the general carousel map when the module node exists; otherwise both maps
        // hold only the content fields added below.
        val textMap = mutableMapOf<String, String>()
        val numberMap = mutableMapOf<String, Int>()
        carouselModulesEdgeDto.node?.let {
            val (text, numbers) = getGeneralCarouselItemClickMap(
                cardIndex = cardIndex,
                carouselIndex = carouselIndex,
                carouselNode = it,
                urlPath = urlPath,
                recommendationEngine = recommendationEngine,
                textMap = textMap,
                numberMap = numberMap
            )

            textMap.putAll(text)
            numberMap.putAll(numbers)
        }

        var contentId = ""
        var contentTitle = ""
        var contentType = ""
        // Only Continue Watching items take id, title and type from their video and the navigation
        // section from the module's tracking metadata; blank values are skipped.
        if (carouselModulesEdgeDto.type == ModuleTypeDto.CONTINUE_WATCHING_CAROUSEL) {
            itemContentsEdgeDto.node?.video?.id?.let {
                contentId = it
            }
            itemContentsEdgeDto.node?.video?.title?.let {
                contentTitle = it
            }
            itemContentsEdgeDto.node?.video?.videoType?.let {
                contentType = it.toString()
            }

            carouselModulesEdgeDto.node?.trackingMetadataJson?.let {
                addJsonValueToMap(textMap, "ui_navigation_section", it)
            }
        }
        if (contentId.isNotBlank()) {
            textMap["ui_content_id"] = contentId
        }
        if (contentTitle.isNotBlank()) {
            textMap["ui_content_title"] = contentTitle
        }
        if (contentType.isNotBlank()) {
            textMap["ui_content_type"] = contentType
        }

        return Pair(textMap, numberMap)
    }

    // make a user interacted event that the caller prefers to build its parts individually:
    fun userInteracted(
        userInteraction: String,
        interactionCategory: String,
        label: String? = null,
        url: String? = null,
        numberProperties: Map<String, Int>? = null,
        textProperties: Map<String, String?>? = null,
        version: String = "2.0"
    ) {
        // Keys are added in order, so a number or text entry with the same name as an earlier
        // field replaces it; null text values become JSON null.
        val jsonObject = buildJsonObject {
            put("ui_event_version", version)
            put("ui_event_name", userInteraction)
            put("event_category", interactionCategory)
            label?.let { put("event_label", it) }
            url?.let { put("ui_content_destination_url", it) }
            numberProperties?.forEach {
                put(it.key, it.value)
            }
            textProperties?.forEach {
                put(it.key, it.value)
            }
        }

        // Goes through userInteracted(analytics, properties), which also offers the event to the
        // analytics helper.
        userInteracted(tracker(), jsonObject)
    }

    /**
     * quantity is fixed at 1 and index is passed through unchanged.
     */
    fun getProductNumberProperties(index: Int): HashMap<String, Int> {
        val numberProperties: HashMap<String, Int> = hashMapOf(
            "quantity" to 1,
            "index" to index
        )
        return numberProperties
    }

    /**
     * A positive promoPrice wins, as its toString; otherwise the title of the first price entry is
     * used. A null plan gives an empty string.
     */
    fun getProductPrice(plan: PlanPickerPlanDto?): String {
        return plan?.let {
            if (it.promoPrice > 0) {
                it.promoPrice.toString()
            } else {
                it.price[0].title
            }
        } ?: ""
    }

    /**
     * Coupon and discount are always the not-set defaults here; a null plan leaves item_id and
     * item_name null.
     */
    fun getProductPlanItems(plan: PlanPickerPlanDto?, productPrice: String): HashMap<String, String?> {
        return hashMapOf(
            "coupon" to PRODUCT_COUPON_NOT_SET,
            "discount" to PRODUCT_DISCOUNT_NOT_AVAILABLE,
            "item_id" to plan?.planId,
            "item_name" to plan?.name,
            "price" to productPrice
        )
    }

    fun getProductDefaultQuantity(): HashMap<String, Int> {
        return hashMapOf(
            "quantity" to 1
        )
    }
    /**
     * Null inputs become 0.0.
     */
    fun getGalaxyNumericsProperties(
        value: Double?,
        price: Double?
    ): HashMap<String, Double> {
        val numericProperties = hashMapOf<String, Double>()
        numericProperties["value"] = value ?: 0.0
        numericProperties["price"] = price ?: 0.0
        return numericProperties
    }

    /**
     * Null ids, name and currency become empty strings, while coupon, coupon type and discount
     * fall back to their not-set constants.
     */
    fun getGalaxyTextProperties(
        transactionId: String?,
        currency: String?,
        itemId: String?,
        itemName: String?,
        coupon: String?,
        couponType: String?,
        discount: String?
    ): HashMap<String, String> {
        val textProperties = hashMapOf<String, String>()
        textProperties["transaction_id"] = transactionId ?: ""
        textProperties["currency"] = currency ?: ""
        textProperties["item_id"] = itemId ?: ""
        textProperties["item_name"] = itemName ?: ""
        textProperties["coupon"] = coupon ?: PRODUCT_COUPON_NOT_SET
        textProperties["coupon_type"] = couponType ?: PRODUCT_COUPON_TYPE_NOT_SET
        textProperties["discount"] = discount ?: PRODUCT_DISCOUNT_NOT_AVAILABLE
        return textProperties
    }

    /**
     * Explicit nulls fall back to the same defaults as omitted arguments.
     */
    fun getProductPlanGalaxyItems(
        plan: String?,
        planName: String,
        productPrice: String,
        coupon: String? = PRODUCT_COUPON_NOT_SET,
        couponType: String? = PRODUCT_COUPON_TYPE_NOT_SET,
        discount: String? = PRODUCT_DISCOUNT_NOT_AVAILABLE
    ): HashMap<String, String> {
        val items = hashMapOf<String, String>()
        items["coupon"] = coupon ?: PRODUCT_COUPON_NOT_SET
        items["coupon_type"] = couponType ?: PRODUCT_COUPON_TYPE_NOT_SET
        items["discount"] = discount ?: PRODUCT_DISCOUNT_NOT_AVAILABLE
        items["item_id"] = plan ?: ""
        items["item_name"] = planName
        items["price"] = productPrice
        return items
    }

    /**
     * Always yields an array with exactly one item object; numbers are written before text, so a
     * text key with the same name wins.
     */
    fun buildProductItemsJsonArray(
        numberProperties: Map<String, Int>? = null,
        textProperties: Map<String, String?>? = null
    ): JsonArray {
        return buildJsonArray {
            add(
                buildJsonObject {
                    numberProperties?.forEach {
                        put(it.key, it.value)
                    }
                    textProperties?.forEach {
                        put(it.key, it.value)
                    }
                }
            )
        }
    }

    fun productClicked(
        numberProperties: Map<String, Int>? = null,
        textProperties: HashMap<String, String?>? = null
    ) {
        val jsonObject = buildJsonObject {
            put("items", buildProductItemsJsonArray(numberProperties, textProperties))
        }

        productClicked(tracker(), jsonObject)
    }

    /**
     * Items take text from items and numbers from numberProperties, while textProperties become
     * top-level fields. Cached traits are re-identified as subscriber first; when that changes
     * them, setTraits clears the session flags, so the trackWrapper call behind the order event
     * auto-starts a new session before sending.
     */
    fun orderCompleted(
        numberProperties: HashMap<String, Int>? = null,
        textProperties: HashMap<String, String?>? = null,
        items: HashMap<String, String?>? = null
    ) {
        val properties = buildJsonObject {
            put("items", buildProductItemsJsonArray(numberProperties, items))

            textProperties?.forEach {
                put(it.key, it.value)
            }
        }

        traits?.let { userMetadata ->
            identify(userMetadata.copy(userType = USER_TYPE_SUBSCRIBER), startSession = false)
        }

        orderCompleted(tracker(), properties)
    }

    /**
     * Unlike orderCompleted it does not re-identify. Missing entries become JSON null, price is
     * parsed from its string into a number, quantity is always PRODUCT_SELECTED_PLAN_QUANTITY, and
     * only value is taken from numberProperties.
     */
    fun galaxyOrderCompleted(
        numberProperties: HashMap<String, Double>? = null,
        textProperties: HashMap<String, String>? = null,
        items: HashMap<String, String>? = null
    ) {
        val item = buildJsonObject {
            put("item_id", items?.get("item_id"))
            put("item_name", items?.get("item_name"))
            put("coupon", items?.get("coupon"))
            put("coupon_type", items?.get("coupon_type"))
            put("discount", items?.get("discount"))
            put("price", items?.get("price")?.toDouble())
            put("quantity", PRODUCT_SELECTED_PLAN_QUANTITY)
        }

        val properties = buildJsonObject {
            put("transaction_id", textProperties?.get("transaction_id"))
            put("currency", textProperties?.get("currency"))
            put("value", numberProperties?.get("value"))
            put("items", buildJsonArray { add(item) })
        }

        orderCompleted(tracker(), properties)
    }

    fun productViewed(
        numberProperties: Map<String, Int>? = null,
        textProperties: Map<String, String?>? = null
    ) {
        val jsonObject = buildJsonObject {
            put("items", buildProductItemsJsonArray(numberProperties, textProperties))
        }

        productViewed(tracker(), jsonObject)
    }

    /**
     * Send a screen event with the given properties, which become the current screen properties.
     *
     * @param screenName - Name of the screen.
     * @param properties - Screen properties such as screen_id, screen_title and screen_type.
     */
    fun screen(screenName: String, properties: JsonObject) {
        // The old properties become previousScreenProperties before the new ones are stored;
        // trackApplicationError reads them.
        previousScreenProperties = screenProperties
        screenProperties = properties

        // Gson turns the JSON text back into a map for the lower-level screen call, which rebuilds
        // screenProperties from this map plus session_id.
        val screenContextHashMap = Gson().fromJson(
            properties.toString(),
            HashMap<String, String>().javaClass
        ) as HashMap<String, String>

        // ui_page screens reach the analytics helper as "Screen Viewed - " plus the screen_id,
        // e.g. "/home" gives "Screen Viewed - /home", and others as "Screen Viewed"; without
        // screen_type, or a ui_page without screen_id, nothing is sent to it.
        properties["screen_type"]?.jsonPrimitive?.content?.let { screenType ->
            if (screenType == "ui_page") {
                properties["screen_id"]?.jsonPrimitive?.content?.let { screenId ->
                    fireAnalyticsHelperEvent("Screen Viewed - $screenId", properties)
                }
            } else {
                fireAnalyticsHelperEvent("Screen Viewed", properties)
            }
        }

        val analytics = tracker()

        screen(analytics, screenName, screenContextHashMap)
    }

    /**
     * Send events related to a specific track.
     *
     * @param name - Name of the event, used as key for identification by the tools.
     * @param properties - This json object will be the values associated to the key identifying the event.
     */
    fun track(name: String, properties: JsonObject) {
        trackWrapper(tracker(), name, properties)
    }

    /**
     * Send events related to a specific track.
     *
     * @param eventName - Name of the event, used as key for identification by the tools.
     * @param item - VideoItem type obtained from [VideoUiState.item].
     * @param jsonObject - This json object will be the values associated to the key identifying the event.
     */
    fun video(
        eventName: String,
        item: VideoItem,
        jsonObject: JsonObject? = null
    ) {
        video(tracker(), eventName, jsonObject, item)
    }

    /**
     * Send Cast events related to a specific track.
     *
     * @param eventName - Name of the event, used as key for identification by the tools.
     * @param item - VideoItem type obtained from [VideoUiState.item].
     * @param isVideoPlaying - This is true if the movie player is being used.
     */
    fun cast(eventName: String, item: VideoItem?, isVideoPlaying: Boolean) {
        // A null item becomes a default VideoItem.
        cast(tracker(), eventName, item ?: VideoItem(), isVideoPlaying)
    }

    /**
     * Wraps the actual track call, starting a new session first when one is needed.
     *
     * @param name - Name of the event, used as key for identification by the tools.
     * @param properties - This json object will be the values associated to the key identifying the event.
     */
    fun trackWrapper(analytics: Analytics, name: String, properties: JsonObject) {
        // When a session start is needed, the event is replayed inside autoStartNewSession after
        // screenProperties is rebuilt with the new session id. The retry comes back through this
        // method, and the restart block set by autoStartNewSession lets it send once the new
        // session is valid.
        if (needsSessionAutoStart(autoRestartFlags)) {
            autoStartNewSession {
                try {
                    val screenContextJson = Json.encodeToJsonElement(screenProperties).jsonObject
                    updateSegmentScreenProperties(screenContextJson)
                } catch (exception: NullPointerException) {
                    Timber.e(exception.stackTraceToString())
                }
                trackWrapper(analytics, name, properties)
            }
        } else {
            analytics.track(name, properties)
        }
    }

    /**
     * Only user interactions, video events and screens are offered to the analytics helper;
     * product, order and search events go straight to trackWrapper.
     */
    fun userInteracted(analytics: Analytics, properties: JsonObject) {
        fireAnalyticsHelperEvent("User Interacted", properties)
        trackWrapper(analytics, "User Interacted", properties)
    }

    fun productClicked(analytics: Analytics, properties: JsonObject) {
        trackWrapper(analytics, "Product Clicked", properties)
    }

    fun productViewed(analytics: Analytics, properties: JsonObject) {
        trackWrapper(analytics, "Product List Viewed", properties)
    }

    private fun orderCompleted(analytics: Analytics, properties: JsonObject) {
        trackWrapper(analytics, "Order Completed", properties)
    }

    /**
     * Replaces screenProperties entirely; the current sessionId is added last, so it overrides any
     * session_id in the context, and without a session id the context is kept as given.
     */
    fun updateSegmentScreenProperties(screenContext: JsonObject) {
        screenProperties = buildJsonObject {
            putAll(screenContext)

            /*
             * Adding session ID to the Screen Visit Payload.
             * */
            sessionId?.let {
                put("session_id", it)
            }
        }
    }

    /**
     * State is updated even without an item, so the heartbeat and player config apply to later
     * events; a null item sends nothing.
     */
    fun sendVideoEvent(
        eventName: String,
        newPlayerConfig: PlayerConfig,
        newHeartbeatCounter: Int,
        newAnalyticsNode: List<Pair<String, String>>?,
        currentVideoItem: VideoItem?
    ) {
        currentVideoConfig = newPlayerConfig
        heartbeatCounter = newHeartbeatCounter
        newAnalyticsNode?.let {
            currentAnalyticsNode = it
        }

        currentVideoItem?.let {
            video(eventName, it)
        }
    }

    /**
     * Only an empty name is rejected; whitespace-only names pass.
     */
    private fun String.isValidEvent(): Boolean {
        return this.isNotEmpty()
    }

    /**
     * Trace for a FIRE TV device: the player name becomes "akta-fire-tv", the source
     * "vixakta-fire-tv-" plus Constants.ENV, and removing "akta" leaves "vix-fire-tv-" plus ENV;
     * an unknown device gives "vixunknown-" plus ENV. Built once, when plugins are registered.
     */
    private fun optionsContext(): HashMap<String, String> {
        val deviceName = getPlayerName(deviceType).replace(" ", "-")

        val optionContextMap = hashMapOf<String, String>()
        val source = "vix" + deviceName + "-" + Constants.ENV

        optionContextMap["environment"] = Constants.ENV
        optionContextMap["segment_source"] = source.replace("akta", "")
        return optionContextMap
    }

    /**
     * Results-viewed searches carry only eventLabelCount; other searches carry -1 and the current
     * videoContentIndex.
     */
    private fun searchCounterMap(
        isSearchResultViewedEvent: Boolean
    ): Map<String, Int> {
        return hashMapOf<String, Int>().apply {
            this["event_label_count"] = if (isSearchResultViewedEvent) {
                eventLabelCount
            } else {
                -1
            }

            if (!isSearchResultViewedEvent) {
                this["ui_content_index"] = videoContentIndex
            }
        }
    }

    fun deleteProfileProperties() = buildJsonObject {
        put("screen_id", "/delete-profile")
        put("screen_title", "Delete Profile")
        put("screen_type", "modal")
    }

    /**
     * Reads playerName, currentProgress, currentPlayerMode, isCasting and isAutoPlay from this
     * helper, so those fields must be current before the event is built; channel fields are added
     * only for live EPG items.
     */
    fun videoPlaybackProperties(videoItem: VideoItem): JsonObject = buildJsonObject {
        put("video_player_name", playerName)
        put("stream_id", videoItem.getStreamID())
        put("stream_type", videoItem.videoTypeForAnalytics)
        put("video_playback_position", videoItem.getVideoPlaybackPosition(currentProgress))
        put("video_content_type", videoItem.videoType.toString())
        val isFullScreen = currentVideoConfig?.features?.lockFullscreen == true
        if (isFullScreen) currentPlayerMode = "fullscreen"
        put("video_player_mode", currentPlayerMode)
        put("is_casting", isCasting)
        put("video_duration", videoItem.videoPlaybackDuration)
        put("video_rating", videoItem.rating)
        put("is_autoplay", isAutoPlay)
        if (videoItem.isEPGLive) {
            put("channel_id", videoItem.canonicalId)
            put("channel_number", videoItem.channelNumber)
        }
        put("carousel_id", videoItem.carouselId)
        put("carousel_title", videoItem.carouselTitle)
        put("is_video_subtitles_enabled", videoItem.isSubtitleEnabled)
        put("video_subtitles_language", videoItem.subtitleLanguage)

        // Runs last, so any key in the item's analytics node replaces a playback field of the same
        // name.
        processDuplicateKeys(this, videoItem.analyticsNode)
    }

    /**
     * Primitives are written as their string form, so numbers and booleans arrive as strings;
     * arrays, objects and Gson nulls become JSON null.
     */
    private fun processDuplicateKeys(
        jsonObjectBuilder: JsonObjectBuilder,
        keyValues: com.google.gson.JsonObject
    ) {
        for ((key, value) in keyValues.entrySet()) {
            val validPrimitive = value as? com.google.gson.JsonPrimitive
            jsonObjectBuilder.put(key, validPrimitive?.asString)
        }
    }

    fun id() = USER_ID
    fun sessionId(): String? = sessionId
    fun currentItem() = currentItem

    fun assignBrazeId(id: String) {
        brazeId = id
    }

    private var isBrazeEnabled = true

    fun enableBraze(enabled: Boolean) {
        isBrazeEnabled = enabled
    }

    fun isBrazeEnabled(): Boolean = isBrazeEnabled

    /**
     * Properties supplied to [BrazePlugin].
     */
    private var brazeProperties = buildJsonObject {
        put("braze_id", brazeId)
    }

    fun getBrazeProperties(): JsonObject {
        return brazeProperties
    }

    private fun updateItemPosition() {
        currentProgress = currentItem.progressPosition.toInt()
    }

    private fun getPlayerName(deviceType: String): String {
        return when (deviceType) {
            FIRE_TV_TYPE -> "akta fire tv"
            ANDROID_TV_TYPE -> "akta android tv"
            MOBILE_TYPE -> "akta android mobile"
            else -> "unknown"
        }
    }

    /**
     * Reports the screen the user was on before the current one, copying only the screen fields
     * that exist there, with a fixed message and code.
     */
    fun trackApplicationError() {
        val properties = buildJsonObject {
            previousScreenProperties["screen_id"]?.let {
                put("screen_id", it)
            }

            previousScreenProperties["screen_title"]?.let {
                put("screen_title", it)
            }

            previousScreenProperties["screen_type"]?.let {
                put("screen_type", it)
            }

            put("error_message", "Identity token refresh failed")
            put("error_code", "Error 403: unauthorized")
        }

        trackWrapper(tracker(), "Application Error", properties)
    }

    /**
     * The stored list is what IntegrationsPlugin gets if plugins are not registered yet; after
     * registration, find updates the live plugin, and before it find returns null, so only the
     * stored value changes.
     */
    fun updateIntegrationsPluginDataDestinations(dataDestinations: List<DataDestinationDto>) {
        this.dataDestinationsForIntegrationsPlugin = dataDestinations

        val analytics = tracker()

        analytics.find(IntegrationsPlugin::class)?.dataDestinations = dataDestinations
    }

    fun isAdvertisingConsentEnabled(): Boolean {
        return this.isAdvertisingConsentEnabledForIntegrationsPlugin
    }

    fun updateIntegrationsPluginConsentEnabled(isAdvertisingConsentEnabled: Boolean) {
        this.isAdvertisingConsentEnabledForIntegrationsPlugin = isAdvertisingConsentEnabled

        val analytics = tracker()

        analytics.find(IntegrationsPlugin::class)?.isAdvertisingConsentEnabled = isAdvertisingConsentEnabled
    }

    /**
     * Module id and title are renamed to carousel id and title; each missing key is skipped, so
     * the map may be partial or empty.
     */
    fun trackingMetadataJsonToMap(modulesEdgeDto: ModulesEdgeDto): Map<String, String> {
        val textMap: MutableMap<String, String> = mutableMapOf()

        modulesEdgeDto.node?.trackingMetadataJson?.let { json ->
            addJsonValueToMap(textMap, "ui_carousel_id", json, "ui_module_id")
            addJsonValueToMap(textMap, "ui_carousel_title", json, "ui_module_title")

            addJsonValueToMap(textMap, "ui_navigation_section", json)
            addJsonValueToMap(textMap, "ui_object_type", json)
            addJsonValueToMap(textMap, "ui_recommendation_engine", json)
            addJsonValueToMap(textMap, "ui_is_recommendation", json)
        }

        return textMap
    }

    fun addProfileProperties() = buildJsonObject {
        put("screen_id", ADD_PROFILE_SCREEN_ID)
        put("screen_title", ADD_PROFILE_SCREEN_TITLE)
        put("screen_type", "screen")
    }

    fun editAllProfilesProperties() = buildJsonObject {
        put("screen_id", EDIT_ALL_PROFILES_SCREEN_ID)
        put("screen_title", EDIT_ALL_PROFILES_SCREEN_TITLE)
        put("screen_type", "screen")
    }

    /**
     * Exactly one enabled campaign produces values: Remote Play when only isCampaignEnable is on,
     * Home Next Row when only the play-next flag is on; both or neither give null.
     */
    private fun fetchCampaignValues(): Map<String, JsonElement>? {
        return if (isCampaignEnable && !isPlayNextCampaignEnable) {
            buildJsonObject {
                put("source", "Organic")
                put("medium", "tcl")
                put("name", "Remote Play")
                put("content", campaignContent)
            }.toMap()
        } else if (isPlayNextCampaignEnable && !isCampaignEnable) {
            buildJsonObject {
                put("source", "Organic")
                put("medium", "androidtv")
                put("name", "Home Next Row")
                put("term", playNextCampaignVideoType)
                put("content", playNextCampaignUri)
            }.toMap()
        } else {
            null
        }
    }

    fun trackGooglePlayNextCampaign(
        uri: String,
        videoType: String
    ) {
        // Stays active until unTrackGooglePlayNextCampaign; while setCampaignContent has the other
        // campaign enabled too, no campaign values are produced.
        playNextCampaignVideoType = videoType
        playNextCampaignUri = uri
        isPlayNextCampaignEnable = true
    }

    fun unTrackGooglePlayNextCampaign() {
        isPlayNextCampaignEnable = false
        playNextCampaignVideoType = null
        playNextCampaignUri = null
    }

    /**
     * Blank content is ignored and leaves the campaign state as it was.
     */
    fun setCampaignContent(campaignContentValue: String) {
        if (campaignContentValue.trim().isNotEmpty()) {
            campaignContent = campaignContentValue
            isCampaignEnable = true
        }
    }

    /**
     * Disabling also clears the content, so a later enable through setCampaignContent must supply
     * it again; sessionStartedEvent calls this with false before each Session Started.
     */
    fun setCampaignEnable(isCampaignEnable: Boolean) {
        this.isCampaignEnable = isCampaignEnable
        if (!isCampaignEnable) {
            campaignContent = ""
        }
    }
}
