/*
 * Turns app and player activity into analytics calls and hands every send to a SegmentHelperInner,
 * which does the sending and supplies the session id and the shared tracking state. Screen and
 * track events get kotlinx JSON objects built here. User-interaction events get plain maps of text
 * and numeric properties, plus an interaction name, a category and an optional label, url and
 * version. Player states and effects are mapped to video event names, and progress, player mode,
 * autoplay, heartbeat, casting and search counters are written onto the inner helper around the
 * matching sends. Most profile events first replace the inner helper's screen properties and then
 * send the interaction.
 */
package com.selrano.descarga.helpers.segment

import androidx.lifecycle.LiveData
import com.segment.analytics.kotlin.core.utilities.putAll
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.subscription.GalaxySubscriptionCompletedDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.PlayerUtilities
import com.selrano.descarga.videoplayer.extensions.getContentGroup
import com.selrano.descarga.videoplayer.extensions.getVideoType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.koin.java.KoinJavaComponent

/**
 * Wraps one SegmentHelperInner and keeps little state of its own: the lifetime-start flag and the
 * two injected dependencies. Progress, player mode, casting, counters and the impression set live
 * on the inner helper and are written from here.
 */
class SegmentHelper(val segmentHelperInner: SegmentHelperInner) {

    /**
     * Assigned once from the inner helper, so observers get the same LiveData instance that the
     * inner helper updates.
     */
    val idLiveData: LiveData<SegmentHelperInner.AnonIdAndInstallId> = segmentHelperInner.idLiveData

    // Inject Dependencies
    private val preferences: UserPreferencesRepository = KoinJavaComponent.get(UserPreferencesRepository::class.java)
    /**
     * Both dependencies are looked up from the global Koin container when this object is built
     * rather than passed in. The dispatcher runs the preference read in
     * validateFirstTimeContentStart.
     */
    private val coroutineDispatcher: CoroutineDispatcher = KoinJavaComponent.get(CoroutineDispatcher::class.java)

    /**
     * In-memory guard for the lifetime first-start event. Once it is true,
     * validateFirstTimeContentStart returns before launching a coroutine or reading preferences.
     * It starts false for each new instance, and the stored first-time-watching value covers that
     * case.
     */
    var lifetimeContentWatched = false
    var isQAEnabled = false


    /**
     * This is a getter, not a stored copy. Each read returns what the inner helper holds at that
     * moment, so it reflects the latest updateSegmentScreenProperties call.
     */
    val screenProperties: JsonObject
        get() = segmentHelperInner.screenPropertiesImmutable

    /**
     * Read through on every access, like screenProperties, so it always matches the inner helper's
     * current anonymous id.
     */
    val segmentAnonymousId: String
        get() = segmentHelperInner.anonymousId

    fun setCampaignContent(campaignContent: String) {
        segmentHelperInner.setCampaignContent(campaignContent)
    }

    /**
     * Pure delegation: all five arguments reach the inner helper unchanged, including a null
     * analytics node or a null video item.
     */
    fun sendVideoEvent(eventName: String,
                       newPlayerConfig: PlayerConfig,
                       newHeartbeatCounter: Int,
                       newAnalyticsNode: List<Pair<String, String>>?,
                       currentVideoItem: VideoItem?
    ) {
        segmentHelperInner.sendVideoEvent(
            eventName,
            newPlayerConfig,
            newHeartbeatCounter,
            newAnalyticsNode,
            currentVideoItem
        )
    }

    /**
     * Builds a flat JSON object from the channel's page analytics key-value pairs and hands it to
     * the inner helper. A null channel, null metadata or null list yields an empty object, and
     * that empty object is still passed on. With duplicate keys the later pair wins, because put
     * replaces an existing entry: [(screen_id,a),(screen_id,b)] gives {"screen_id":"b"}.
     */
    fun updateSegmentScreenProperties(channel: EpgChannelDto?) {
        var pageMetadata: JsonObject = buildJsonObject {
            channel?.pageAnalyticsMetadata?.keyValues?.forEach { pair ->
                put(pair.first, pair.second)
            }
        }
        segmentHelperInner.updateSegmentScreenProperties(pageMetadata)
    }

    /**
     * Returns the route for a blocked video, or null when neither wall applies. The subscription
     * check comes first. An anonymous non-subscriber on a video that needs both subscription and
     * registration is therefore sent to the plan picker, not the registration wall. A
     * non-anonymous user, or a video that needs no registration, gets null once the subscription
     * case is ruled out.
     */
    fun getBlockedVideoDestination(userViewModel: UserViewModel, videoRequiresSubscription: Boolean, videoRequiresRegistration: Boolean): String?{
        return when {
            !userViewModel.isUserSubscriber() && videoRequiresSubscription -> "/subscription-paywall/plan-picker"
            userViewModel.isUserAnonymous()  && videoRequiresRegistration -> "/registration-wall"
            else -> null
        }
    }


    /**
     * Maps player states to video events. Ended goes through processEndOfContent, which reports
     * live items only. Start and OnProgramChannelChanged both send the started event, and
     * OnFullscreen sends the fullscreen event. Any other state sends nothing.
     */
    fun processVideoPlayerContractState(
        state: VideoPlayerContract.VideoPlayerState,
        currentVideoItem: VideoItem
    ) {

        if (state is VideoPlayerContract.VideoPlayerState.Ended) {
            processEndOfContent(currentVideoItem)
        } else if (state is VideoPlayerContract.VideoPlayerState.Start || state is VideoPlayerContract.VideoPlayerState.OnProgramChannelChanged) {
            // A programme or channel change is reported with the same started event as a fresh
            // start.
            segmentHelperInner.video("Video Content Started", currentVideoItem)
        } else if (state is VideoPlayerContract.VideoPlayerState.OnFullscreen) {
            segmentHelperInner.video("Video Content Fullscreen", currentVideoItem)
        }
    }

    /**
     * Sends the lifetime first-start event when the stored first-time-watching value is not true.
     * The in-memory check skips all work once this instance has set its flag. Otherwise a new
     * scope with a SupervisorJob is launched on the injected dispatcher for this call. A stored
     * null or false both trigger the event.
     */
    fun validateFirstTimeContentStart(videoItem: VideoItem, playerViewModel: VideoPlayerViewModel) {
        if (lifetimeContentWatched) return

        (CoroutineScope(SupervisorJob() + coroutineDispatcher)).launch {
            // first() suspends until the preference flow emits, then takes only that first value
            // and stops collecting.
            val firstTimeWatching = preferences.getUserFirstTimeWatching().first()
            // Any exception from the three steps below is caught and discarded. If the send
            // throws, the stored value and the in-memory flag stay unchanged, so a later call
            // tries again.
            runCatching {
                if (firstTimeWatching != true) {
                    sendEventForLifeTimeStartEvent(videoItem)
                    // The event goes out first, then the stored value is updated through the
                    // player view model, and only then is the in-memory flag set.
                    playerViewModel.updateUserFirstTimeWatching()
                    lifetimeContentWatched = true
                }
            }
        }
    }

    /**
     * Public, so a caller can send the lifetime-start event directly without the preference check
     * in validateFirstTimeContentStart.
     */
    fun sendEventForLifeTimeStartEvent(videoItem: VideoItem) {
        segmentHelperInner.video(
            "Video Content Started Lifetime 1st",
            videoItem
        )
    }

    /**
     * Only live items report a stop here. An EPG-live or live-event item sends the stopped event,
     * and any other item sends nothing on this path.
     */
    fun processEndOfContent(item: VideoItem) {
        if (item.isEPGLive || item.isLiveEvent) segmentHelperInner.video(
            "Video Content Stopped",
            item
        )
    }

    /**
     * Translates player effects into video events, using the milestone string supplied by the
     * caller. Playing, autoplay-to-fullscreen, pause and resume each send one event. Progress and
     * seek milestones send the milestone and store the position. Mode changes only store state,
     * and next-episode goes through processEndOfContent.
     */
    fun processVideoPlayerContractEffect(
        effect: VideoPlayerContract.Effect,
        currentVideoItem: VideoItem,
        milestone: String
    ) {
        if (effect is VideoPlayerContract.Effect.OnVideoContentPlaying) {
            segmentHelperInner.video("Video Content Playing", currentVideoItem)
        } else if (effect is VideoPlayerContract.Effect.OnAutoPlayToFullscreen) {
            segmentHelperInner.video("Video Autoplay to Fullscreen", currentVideoItem)
        } else if (effect is VideoPlayerContract.Effect.OnVideoPaused) {
            // A pause at position 0 is not reported: currentPosition 0 sends nothing, while 1520
            // sends the paused event.
            if (effect.currentPosition != 0) segmentHelperInner.video(
                "Video Content Paused",
                currentVideoItem
            )
        } else if (effect is VideoPlayerContract.Effect.OnVideoPlay) {
            // OnVideoPlay is reported as resumed. Started events come only from the state path in
            // processVideoPlayerContractState.
            segmentHelperInner.video("Video Content Resumed", currentVideoItem)
        } else if (effect is VideoPlayerContract.Effect.OnVideoProgress) {
            // At the 100 percent milestone a playing event is sent first, so the pair arrives as
            // playing, then the milestone. Any other milestone string sends only itself.
            if (milestone == "Video Content 100 Percent")
                segmentHelperInner.video("Video Content Playing", currentVideoItem)

            segmentHelperInner.video(milestone, currentVideoItem)
            // The position is stored after both sends, so those events go out while
            // currentProgress still holds the previous value.
            segmentHelperInner.currentProgress = effect.currentPosition
        } else if (effect is VideoPlayerContract.Effect.OnMilestoneBySeek) {
            // Seek-triggered milestones follow the same sequence as progress milestones: optional
            // playing event, milestone, then the stored position.
            if (milestone == "Video Content 100 Percent")
                segmentHelperInner.video("Video Content Playing", currentVideoItem)
            segmentHelperInner.video(milestone, currentVideoItem)
            segmentHelperInner.currentProgress = effect.currentPosition
        } else if (effect is VideoPlayerContract.Effect.OnPlayerModeChanged) {
            // Only records the orientation on the inner helper; no event is sent for a mode
            // change.
            segmentHelperInner.currentPlayerMode = effect.orientation
        } else if (effect is VideoPlayerContract.Effect.OnNextEpisode) {
            // Moving to the next episode counts as the end of the current item, so only live items
            // report a stop here.
            processEndOfContent(currentVideoItem)
        } else if (effect is VideoPlayerContract.Effect.UpNext) {
        }
    }

    /**
     * Copies the player settings onto the inner helper's shared fields. Autoplay, config and
     * heartbeat are always overwritten. The analytics node is replaced only when it is non-null,
     * so passing null keeps the previous node instead of clearing it.
     */
    fun onVideoUpdate(
        newIsAutoPlay: Boolean,
        newPlayerConfig: PlayerConfig,
        newHeartbeatCounter: Int,
        newAnalyticsNode: List<Pair<String, String>>?
    ) {
        segmentHelperInner.isAutoPlay = newIsAutoPlay
        segmentHelperInner.currentVideoConfig = newPlayerConfig
        segmentHelperInner.heartbeatCounter = newHeartbeatCounter
        newAnalyticsNode?.let {
            segmentHelperInner.currentAnalyticsNode = it
        }
    }

    //---------------------------------------------
    // Content, UI Click Events
    //---------------------------------------------

    private fun nextEpisodePlayed(nextEpisode: VideoItem, eventName: String, destinationUrl: String? = null) {
        // Carousel id, carousel title and content title come from the next episode's analytics
        // node via getSafeString. The content type joins video type and content group with a
        // hyphen, e.g. type episode and group series give episode-series.
        val textProperties = hashMapOf(
            "ui_carousel_id" to nextEpisode.analyticsNode.getSafeString("carousel_id"),
            "ui_carousel_title" to nextEpisode.analyticsNode.getSafeString("carousel_title"),
            "ui_content_type" to "${getVideoType(nextEpisode)}-${getContentGroup(nextEpisode)}",
            "ui_content_id" to nextEpisode.canonicalId,
            "ui_content_title" to nextEpisode.analyticsNode.getSafeString("video_title")
        )
        // The destination key is added only when a URL is given. With null, the map keeps its five
        // entries and has no destination key.
        destinationUrl?.let {
            textProperties["ui_content_destination_url"] = it
        }
        // Both numeric fields are fixed at -1 and the label is always Next Episode. Only the
        // interaction name differs between the click caller and the autoplay caller.
        segmentHelperInner.userInteracted(
            userInteraction = eventName,
            interactionCategory = "Video Player",
            label = "Next Episode",
            numberProperties = hashMapOf("event_label_count" to -1, "ui_content_index" to -1),
            textProperties = textProperties
        )
    }

    /**
     * Sends empty carousel fields and an empty destination URL rather than omitting them, so the
     * map always has all six keys. The label defaults to Post Play unless the caller passes
     * another one, as the watch-credits action does.
     */
    private fun sendUpNextEvent(upNextItem: VideoItem, eventName: String, eventLabel: String = "Post Play") {
        val textProperties = hashMapOf(
            "ui_carousel_id" to "",
            "ui_carousel_title" to "",
            "ui_content_type" to "${getVideoType(upNextItem)}-${getContentGroup(upNextItem)}",
            "ui_content_id" to upNextItem.canonicalId,
            "ui_content_title" to upNextItem.analyticsNode.getSafeString("video_title"),
            "ui_content_destination_url" to "",
        )

        segmentHelperInner.userInteracted(
            userInteraction = eventName,
            interactionCategory = "Video Player",
            label = eventLabel,
            numberProperties = hashMapOf("event_label_count" to -1, "ui_content_index" to -1),
            textProperties = textProperties,
        )
    }

    /**
     * Hero clicks always report content index 1 and put the path in url.
     */
    fun userClickedPromoHero(eventLabel: String, urlPath: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Hero Page Click",
            interactionCategory = "Editorial Objects",
            label = eventLabel,
            url = urlPath,
            numberProperties = mapOf("ui_content_index" to 1)
        )
    }

    @Deprecated("we intend to phase this out once Continue Watching can be supported using the new clickTrackingJson field")
    fun userClickedCarouselItemLegacyMode(
        carouselIndex: Int, cardIndex: Int,
        modulesEdgeDto: ModulesEdgeDto,
        recommendationEngine: String?,
        card: ContentsEdgeDto,
        urlPath: String?,
    ) {
        // Both maps come from the inner legacy builder, which also takes the recommendation engine
        // and the URL path. Unlike userClickedCarouselItem, this sends the event even when the
        // text map is empty.
        val (textProperties, numberProperties) = segmentHelperInner.getCarouselItemClickMapsLegacy(carouselIndex, cardIndex, modulesEdgeDto, recommendationEngine, card, urlPath)

        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            interactionCategory = "Editorial Objects",
            label = "",
            numberProperties = numberProperties,
            textProperties = textProperties
        )
    }

    fun userClickedCarouselItem(
        carouselIndex: Int, cardIndex: Int,
        modulesEdgeDto: ModulesEdgeDto,
        card: ContentsEdgeDto
    ) {
        val (textProperties, numberProperties) = segmentHelperInner.getCarouselItemClickMaps(carouselIndex, cardIndex, modulesEdgeDto, card)
        // An empty text map from getCarouselItemClickMaps suppresses the event entirely, so
        // nothing is sent in that case.
        if (textProperties.isNotEmpty()) {
            segmentHelperInner.userInteracted(
                userInteraction = "Content Click",
                interactionCategory = "Editorial Objects",
                label = "",
                numberProperties = numberProperties,
                textProperties = textProperties
            )
        }
    }

    fun userClickedEpgItem(epgChannelDto: EpgChannelDto, position: Int, isActive: Boolean) {
        // An active item is labelled Current with content index 1; any other item is Upcoming with
        // index 2. The index goes to the inner map builder together with the position, and the
        // event is sent as version 3.0.
        val (eventLabel, contentIndex) = if (isActive) "Current" to CURRENT_CONTENT_INDEX else "Upcoming" to UPCOMING_CONTENT_INDEX
        val (textProperties, numberProperties) = segmentHelperInner.getEpgItemClickMaps(epgChannelDto, position, contentIndex)
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            interactionCategory = "EPG",
            label = eventLabel,
            numberProperties = numberProperties,
            textProperties = textProperties,
            version = "3.0"
        )

    }

    /**
     * Funnel labels take a key-text form: button text Suscribirme gives
     * subscribeCtaText-Suscribirme.
     */
    fun userClickedSubscribeCTA(buttonText: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "subscribeCtaText-$buttonText"
        )
    }

    fun userClickedReactivateCTA(buttonText: String) {
        // Interaction and category are passed by position here. Only the label prefix differs from
        // the subscribe variant.
        segmentHelperInner.userInteracted(
            "Subscription Funnel Click",
            "Authentication",
            label = "reactivateCtaText-$buttonText"
        )
    }


    /**
     * Same funnel interaction and category as the other CTA methods, with a notNow prefix on the
     * button text.
     */
    fun userClickedNotNowButtonOnWelcomeScreen(buttonText: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "notNowCtaText-$buttonText"
        )
    }

    /**
     * The opt-in label uses the optInNotificationsCtaText prefix followed by the button text.
     */
    fun userClickedOptInButtonOnWelcomeScreen(buttonText: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "optInNotificationsCtaText-$buttonText"
        )
    }

    fun userClickedSignUpCTA(buttonText: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "signUpCtaText-$buttonText"
        )
    }

    fun userClickedNextEpisodeCTA(nextEpisode: VideoItem, destinationUrl: String?) {
        // Same payload as userWaitedForAutoplay; only the interaction name, Content Click,
        // differs.
        nextEpisodePlayed(nextEpisode, "Content Click", destinationUrl)
    }

    fun userWaitedForAutoplay(nextEpisode: VideoItem, destinationUrl: String?) {
        nextEpisodePlayed(nextEpisode, "Automatic Play", destinationUrl)
    }

    fun userClickedUpNextCTA(upNextItem: VideoItem) {
        // Up-next click and autoplay share sendUpNextEvent with the default Post Play label and
        // differ only in interaction name.
        sendUpNextEvent(upNextItem, "Content Click")
    }

    fun userWaitedForUpNextAutoplay(upNextItem: VideoItem) {
        sendUpNextEvent(upNextItem, "Automatic Play")
    }

    fun userClickedUpNextWatchCredits(upNextItem: VideoItem) {
        // Reuses the up-next payload with the interaction Continue Current Playback and an
        // explicit label in place of Post Play.
        sendUpNextEvent(upNextItem, "Continue Current Playback", "Ver Creditos")
    }

    fun userViewedInAppMessage(messageTitle: String, messageType: String) {
        sendInAppMessageViewedEvent(messageTitle, messageType)
    }

    private fun sendInAppMessageViewedEvent(messageTitle: String, messageType: String) {
        // Only the message type and title are sent. Label and numeric properties are not passed,
        // so userInteracted's defaults apply to them.
        val textProperties = hashMapOf(
            "ui_content_type" to messageType,
            "ui_content_title" to messageTitle,
        )

        segmentHelperInner.userInteracted(
            userInteraction = "Braze IAM Viewed",
            interactionCategory = "IAM",
            textProperties = textProperties,
        )
    }

    /**
     * Both parameters have defaults, so a call with no arguments reports the Opciones label and
     * /profile-menu. The numeric fields are fixed at -1.
     */
    fun userClickedProfileIcon(
        eventLabel: String = "Opciones",
        destinationUrl: String = "/profile-menu"
    ) {
        val numberProperties = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        segmentHelperInner.userInteracted(
            userInteraction = "Nav Tab Click",
            interactionCategory = "Navigation",
            label = eventLabel,
            url = destinationUrl,
            numberProperties = numberProperties
        )
    }

    //---------------------------------------------
    // Basic Events
    //---------------------------------------------

    fun userClickedCreateAccount() {
        // Entry-point events carry a fixed target path in url. This one has no label, while the
        // registration-wall variant below adds one.
        segmentHelperInner.userInteracted(
            userInteraction = "Create Account Entrypoint",
            interactionCategory = "Authentication",
            url = "/register"
        )
    }

    // Create account started from the registration wall
    fun userClickedCreateAccountOnRegistrationWall() {
        segmentHelperInner.userInteracted(
            userInteraction = "Create Account Entrypoint",
            interactionCategory = "Authentication",
            label = "Registration Wall",
            url = "/register"
        )
    }

    fun userClickedCreateAccountInRegistrationForm() {
        // Form events such as submit, validation error and success send only an interaction name
        // and the Authentication category.
        segmentHelperInner.userInteracted(
            userInteraction = "Registration Submitted",
            interactionCategory = "Authentication"
        )
    }

    fun userClickedCreateAccountWithValidationErrorInRegistrationForm() {
        segmentHelperInner.userInteracted(
            userInteraction = "Validation Error",
            interactionCategory = "Authentication"
        )
    }

    fun userAccountWasCreated() {
        segmentHelperInner.userInteracted(
            userInteraction = "Registration Successful",
            interactionCategory = "Authentication"
        )
    }

    fun userClickedLogin() {
        segmentHelperInner.userInteracted(
            userInteraction = "Login Entrypoint",
            interactionCategory = "Authentication",
            url = "/login"
        )
    }

    fun userLoginFailed() {
        segmentHelperInner.userInteracted(
            userInteraction = "Login Credentials Error",
            interactionCategory = "Authentication"
        )
    }

    fun userClickedForgotPassword() {
        segmentHelperInner.userInteracted(
            userInteraction = "Login Forgot Password",
            interactionCategory = "Authentication",
            url = "/login-forgot-password"
        )
    }

    fun userClickedLoginButtonInLoginForm() {
        segmentHelperInner.userInteracted(
            userInteraction = "Login Submitted",
            interactionCategory = "Authentication"
        )
    }

    /**
     * Sent as a successful logout when called; nothing here waits for a logout result.
     */
    fun userClickedLogout() {
        segmentHelperInner.userInteracted(
            userInteraction = "Logout Successful",
            interactionCategory = "Authentication"
        )
    }

    fun productViewed(subscriptionPlan: PlanPickerPlanDto, index: Int) {
        // The price is computed once from the plan and reused for the item list. The index becomes
        // the numeric properties through getProductNumberProperties.
        val planPrice = segmentHelperInner.getProductPrice(subscriptionPlan)
        segmentHelperInner.productViewed(
            segmentHelperInner.getProductNumberProperties(index),
            segmentHelperInner.getProductPlanItems(subscriptionPlan, planPrice)
        )
    }

    fun userClickedSubscriptionExit() {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Exited",
            interactionCategory = "Authentication"
        )
    }

    fun userLoginSuccessful() {
        segmentHelperInner.userInteracted(
            userInteraction = "Login Successful",
            interactionCategory = "Authentication"
        )

    }

    fun userClickedLivePlusVideo(liveAnalyticsMetadataDto: AnalyticsMetadataDto?) {
        // Each text value is looked up by key in the live metadata pairs through
        // PlayerUtilities.findValueFromPairs. A null metadata object passes a null list to that
        // helper.
        val textMap =
            hashMapOf(
                "ui_content_type" to PlayerUtilities.findValueFromPairs(
                    "video_type",
                    liveAnalyticsMetadataDto?.keyValues
                ),
                "ui_content_id" to PlayerUtilities.findValueFromPairs(
                    "sports_event_id",
                    liveAnalyticsMetadataDto?.keyValues
                ),
                "ui_content_title" to PlayerUtilities.findValueFromPairs(
                    "sports_event_title",
                    liveAnalyticsMetadataDto?.keyValues
                )
            )
        // The numeric fields are fixed at -1, as in the other Live+ events.
        val numbers = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            interactionCategory = "Live+",
            label = "Live+",
            numberProperties = numbers,
            textProperties = textMap,
        )
    }

    fun marketingEmailSubmitted(email: String, liveAnalyticsMetadataDto: AnalyticsMetadataDto?) {
        // Unlike most events here, this goes through track with a JSON object. It carries the
        // submitted email as given, alongside the event id and title taken from the metadata
        // pairs.
        val properties = buildJsonObject {
            put("email_submitted", email)
            put(
                "ui_content_id",
                PlayerUtilities.findValueFromPairs(
                    "sports_event_id",
                    liveAnalyticsMetadataDto?.keyValues
                )
            )
            put(
                "ui_content_title",
                PlayerUtilities.findValueFromPairs(
                    "sports_event_title",
                    liveAnalyticsMetadataDto?.keyValues
                )
            )
        }
        segmentHelperInner.track("Marketing Email Submitted", properties)
    }


    /**
     * Skip and email-capture events share the Live+ category, the Live+ label and the -1 numeric
     * fields, and send no text properties.
     */
    fun userSkippedLivePlus() {
        segmentHelperInner.userInteracted(
            userInteraction = "Skip Live+",
            interactionCategory = "Live+",
            label = "Live+",
            numberProperties = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        )
    }

    fun userEmailCaptureSuccessLivePlus() {
        segmentHelperInner.userInteracted(
            userInteraction = "Email Capture Successful",
            interactionCategory = "Live+",
            label = "Live+",
            numberProperties = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        )
    }

    fun userClickedSimilarContent(video: VideoDto, index: Int) {
        // Converts the zero-based list index to a one-based content index: index 0 reports
        // ui_content_index 1.
        val uiContent = index + 1
        val numbers = hashMapOf("ui_content_index" to uiContent)
        // The destination URL is read from the video's page metadata under screen_id, and the
        // carousel fields are sent empty.
        val content = hashMapOf(
            "ui_carousel_id" to "",
            "ui_carousel_title" to "",
            "ui_content_type" to video.getAnalyticsContentType(),
            "ui_content_id" to video.getAnalyticsContentId(),
            "ui_content_title" to video.title,
            "ui_content_destination_url" to PlayerUtilities.findValueFromPairs(
                "screen_id",
                video.pageAnalyticsMetadata?.keyValues
            ),
        )
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            interactionCategory = "Detail Pages",
            label = "Similares",
            numberProperties = numbers,
            textProperties = content
        )
    }

    /**
     * The label is the key and value joined by a hyphen, e.g. planCta and Mensual give
     * planCta-Mensual.
     */
    fun userClickedSubscriptionFunnel(eventLabelKey: String, eventLabelValue: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "$eventLabelKey-$eventLabelValue"
        )
    }

    fun similarContentLoaded(videoRequestId: String, itemsCount: Int) {
        // Reports the similar-content rail as viewed. The request id fills the carousel id and the
        // item count goes into event_label_count. Every content field is empty because no single
        // item is involved.
        val numbers = hashMapOf("event_label_count" to itemsCount, "ui_content_index" to -1)
        val content = hashMapOf(
            "ui_carousel_id" to videoRequestId,
            "ui_carousel_title" to "Similares",
            "ui_content_type" to "",
            "ui_content_id" to "",
            "ui_content_title" to "",
            "ui_content_destination_url" to "",
        )

        segmentHelperInner.userInteracted(
            userInteraction = "Object Viewed",
            interactionCategory = "Detail Pages",
            label = "Similares",
            numberProperties = numbers,
            textProperties = content
        )
    }

    fun userLandedOnDynamicScreen(analyticsMetadataDto: AnalyticsMetadataDto) {
        // Runs with the inner helper as receiver, so the unqualified calls below resolve on it.
        segmentHelperInner.run {
            // When a new session is needed, a callback that re-enters this method is handed to
            // autoStartNewSession and the method returns without sending. The screen event is
            // built only on that re-entry.
            if (needsSessionAutoStart(autoRestartFlags)) {
                autoStartNewSession { this@SegmentHelper.userLandedOnDynamicScreen(analyticsMetadataDto) }
                return
            }
            val properties = deriveDynamicScreenProperties(analyticsMetadataDto)
            // A missing screen_title gives null and then an empty title. jsonPrimitive throws if
            // the key holds an object or array.
            val title = properties["screen_title"]?.jsonPrimitive?.content.orEmpty()
            screen(title, properties)
        }
    }

    fun search(values: Map<String, String>, eventLabelCount: Int, videoIndex: Int) {
        // The label count and content index are written to the inner helper's shared fields before
        // search runs, because they are passed as state rather than as arguments.
        segmentHelperInner.eventLabelCount = eventLabelCount
        segmentHelperInner.videoContentIndex = videoIndex
        segmentHelperInner.search("User Interacted", values)
    }

    fun userLandedOnLivePlusEmailCapture() {
        // Each landing screen builds the same four keys, with session_id read from the inner
        // helper at call time, and passes the title again as the screen name.
        val properties = buildJsonObject {
            put("screen_id", "/live-plus/email-capture")
            put("screen_title", "Live+ Email Capture")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }

        segmentHelperInner.screen("Live+ Email Capture", properties)
    }

    fun userLandedOnLivePlusLanding() {
        val properties = buildJsonObject {
            put("screen_id", "/live-plus")
            put("screen_title", "Live+ Landing")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Live+ Landing", properties)
    }

    fun userLandedOnSearchUI(eventLabelCount: Int, videoIndex: Int) {
        // Also sets the same inner fields that search writes, before the search screen is sent.
        segmentHelperInner.eventLabelCount = eventLabelCount
        segmentHelperInner.videoContentIndex = videoIndex
        val properties = buildJsonObject {
            put("screen_id", "/search")
            put("screen_title", "search")
            put("screen_type", "search_page")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("search", properties)
    }
    //Profile Menu
    fun userLandedOnProfileMenu() {
        val properties = buildJsonObject {
            put("screen_id", "/profile-menu")
            put("screen_title", "Profile Menu")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Profile Menu", properties)
    }
    //Suscríbete
    fun userLandedOnSubscribeScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/profile/suscribete")
            put("screen_title", "My Profile - Suscr\u00edbete")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Suscr\u00edbete", properties)
    }
    //Registration Form
    fun userLandedOnRegistrationForm() {
        val properties = buildJsonObject {
            put("screen_id", "/register")
            put("screen_title", "Register")
            put("screen_type", "form")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Register", properties)
    }
    // Plan Picker paywall
    fun userLandedOnPaywall() {
        val properties = buildJsonObject {
            put("screen_id", "/subscription-paywall/plan-picker")
            put("screen_title", "Subscription Paywall - Plan Picker")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Subscription Paywall - Plan Picker", properties)
    }
    // Plan Switch Picker
    fun userLandedOnPlanSwitching() {
        val properties = buildJsonObject {
            put("screen_id", "/profile/account/plan-switch-picker")
            put("screen_title", "My Profile - Account - Plan Switch Picker")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Account - Plan Switch Picker", properties)
    }
    // Post Play Upsell
    fun userLandedOnPostPlayUpsellScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/subscription-paywall/post-play-upsell")
            put("screen_title", "Subscription Paywall - Post Play Upsell")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Subscription Paywall - Post Play Upsell", properties)
    }
    //IAP Modal
    fun userLandedOnIAPModal() {
        val properties = buildJsonObject {
            put("screen_id", "/payment-options/iap")
            put("screen_title", "Payment Options - IAP")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Payment Options - IAP", properties)
    }

    //Registration Wall
    fun userLandedOnRegistrationWall() {
        val properties = buildJsonObject {
            put("screen_id", "/registration-wall")
            put("screen_title", "Registration Wall")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Registration Wall", properties)
    }

    //Benefit of Vix+ Plan Subscription
    fun userLandedOnSubscriptionBenefits() {
        val properties = buildJsonObject {
            put("screen_id", "/subscription-vixplus/benefits")
            put("screen_title", "Subscription Vix+ Benefits")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Subscription Vix+ Benefits", properties)
    }
    //Profile Page
    fun userLandedOnProfilePage() {
        val properties = buildJsonObject {
            put("screen_id", "/profile")
            put("screen_title", "My Profile")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile", properties)
    }

    fun userLandedOnAddProfileScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/add-profile")
            put("screen_title", "Add Profile")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Add Profile", properties)
    }

    //My Subscription
    fun userLandedOnMySubscriptionPage() {
        val properties = buildJsonObject {
            put("screen_id", "/my-subscription")
            put("screen_title", "My Profile - Mi Suscripcion")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Mi Suscripcion", properties)
    }
    //My data
    fun userLandedOnMyDataPage() {
        val properties = buildJsonObject {
            put("screen_id", "/my-data")
            put("screen_title", "My Profile - Mis Datos")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Mis Datos", properties)
    }

    //Forgot Password
    fun userLandedOnForgotPassword() {
        val properties = buildJsonObject {
            put("screen_id", "/login-forgot-password")
            put("screen_title", "Login Forgot Password")
            put("screen_type", "form")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Login Forgot Password", properties)
    }
    //Login Form
    fun userLandedOnLoginForm() {
        val properties = buildJsonObject {
            put("screen_id", "/login")
            put("screen_title", "Login")
            put("screen_type", "form")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Login", properties)
    }

    fun userLandedOnMyAccountScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/profile/account")
            put("screen_title", "My Profile - Account")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Account", properties)
    }

    fun userLandedOnUserAlreadyRegisteredModal() {
        val properties = buildJsonObject {
            put("screen_id", "/register-error-email-exists")
            put("screen_title", "Register Error")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Register Error", properties)
    }

    fun errorScreenEvent(errorCode: String) {
        // The error code is appended to the name, so 404 gives Error Page 404. That string is used
        // as both title and screen name, while the screen id stays /error.
        val screenName = "Error Page $errorCode"
        val properties = buildJsonObject {
            put("screen_id", "/error")
            put("screen_title", screenName)
            put("screen_type", "error_page")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen(screenName, properties)
    }

    fun userLandedOnConfirmationScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/register-confirmed")
            put("screen_title", "Register Confirmed")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Register Confirmed", properties)
    }

    fun userLandedOnSubscriptionConfirmation() {
        val properties = buildJsonObject {
            put("screen_id", "/subscription-confirmed")
            put("screen_title", "Subscription Confirmed")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Subscription Confirmed", properties)
    }

    //Abandon subscription

    fun userLandedOnCancelConfirmationDialog() {
        val properties = buildJsonObject {
            put("screen_id", "/abandon-subscription")
            put("screen_title", "Abandon Subscription")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Abandon Subscription", properties)
    }

    fun userLandedOnNewSubscriptionPaywall(isDialog: Boolean) {
        // Picks id, title and type as a three-element list and destructures it. The dialog form is
        // the modal drawer, and the full-screen form is the benefits screen.
        val (screenId, screenTitle, screenType) = when (isDialog) {
            true -> {
                listOf(
                    "/subscription-paywall/drawer",
                    "Subscription Paywall - Drawer",
                    "modal"
                )
            }

            false -> {
                listOf(
                    "/subscription-paywall/benefits",
                    "Subscription Paywall - Benefits",
                    "screen"
                )

            }
        }

        val properties = buildJsonObject {
            put("screen_id", screenId)
            put("screen_title", screenTitle)
            put("screen_type", screenType)
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen(screenTitle, properties)
    }

    //Multiple Profiles disclaimer dialog
    fun userLandedOnMultipleProfilesDisclaimerDialog() {
        val properties = buildJsonObject {
            put("screen_id", "/mp-disclaimer")
            put("screen_title", "Multiple Profiles Disclaimer")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Multiple Profiles Disclaimer", properties)
    }


    //---------------------------------------------
    // CastVideoPlayerEvents
    //---------------------------------------------
    fun userStartedCasting(
        isVideoPlaying: Boolean = false,
        videoItem: VideoItem? = VideoItem()
    ) {
        // The casting flag is set before the event, so the inner helper already holds true when
        // the connected event is built. A null item is replaced by an empty VideoItem.
        segmentHelperInner.isCasting = true

        segmentHelperInner.cast(
            "Video Casting Connected",
            item = videoItem ?: VideoItem(),
            isVideoPlaying = isVideoPlaying
        )

    }

    fun userStoppedCasting(isVideoPlaying: Boolean = false, videoItem: VideoItem? = VideoItem()) {
        // The flag is cleared before the disconnected event, in the same order as
        // userStartedCasting.
        segmentHelperInner.isCasting = false

        segmentHelperInner.cast(
            "Video Casting Disconnected",
            item = videoItem ?: VideoItem(),
            isVideoPlaying = isVideoPlaying
        )

    }

    //---------------------------------------------
    // Error Events
    //---------------------------------------------

    fun trackTokenAuthError(urlPath: String) {
        // Sends a 403 error screen whose id is the given path and that carries only id, title and
        // type. It then records an application error through trackApplicationError.
        val analyticsProperties = buildJsonObject {
            put("screen_id", urlPath)
            put("screen_title", "Error Page 403")
            put("screen_type", "error_page")
        }

        segmentHelperInner.screen("Error Page 403", analyticsProperties)
        segmentHelperInner.trackApplicationError()
    }

    //---------------------------------------------
    // Application Error Events
    //---------------------------------------------

    fun trackInstallIdMismatchError(installId: String, accessLevel: String) {
        // The label joins install id and access level with a space: abc and premium give abc
        // premium.
        val analyticsProperties = buildJsonObject {
            put("error_message", "Install Id Mismatch Logout")
            put("error_code", "UE007")
            put("event_label", "${installId} ${accessLevel}")
        }

        segmentHelperInner.track("Application Error", analyticsProperties)
        segmentHelperInner.trackApplicationError()
    }

    //---------------------------------------------
    // Video Error Events
    //---------------------------------------------

    fun trackVideoError(videoItem: VideoItem) {
        val analyticsProperties = buildJsonObject {
            // Playback properties are merged first, then the two error keys are put. Put replaces
            // existing keys, so these fixed values win over any playback property with the same
            // name.
            putAll(segmentHelperInner.videoPlaybackProperties(videoItem))
            put("error_message", "Identity token refresh failed")
            put("error_code", "Error 403: unauthorized")
        }

        segmentHelperInner.video("Video Playback Error", videoItem, analyticsProperties)
    }

    fun userClickSearchIcon(eventLabel: String = "Search Icon") {
        // Nav clicks use -1 numeric fields and a fixed /search url; the label defaults to Search
        // Icon.
        val numbers = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        segmentHelperInner.userInteracted(
            "Nav Tab Click",
            "Navigation",
            label = eventLabel,
            url = "/search",
            numberProperties = numbers
        )

    }

    fun dynamicUserScreenInteracted(eventLabel: String, uiContentDestinationUrl: String?) {
        val numbers = hashMapOf("event_label_count" to -1, "ui_content_index" to -1)
        // The destination URL may be null and is passed through unchanged to userInteracted.
        segmentHelperInner.userInteracted(
            "Nav Tab Click",
            "Navigation",
            label = eventLabel,
            url = uiContentDestinationUrl,
            numberProperties = numbers
        )

    }

    // ----------------------
    // Subtitles Events
    // ----------------------

    fun trackSubtitles(
        isSubtitlesEnabled: Boolean,
        subtitleLanguage: String = "",
        videoItem: VideoItem
    ) {
        // This overload merges the video's playback properties with the subtitle state and sends
        // through video. The overload below sends only the subtitle state through track, without
        // any video item.
        val analyticsProperties = buildJsonObject {
            putAll(segmentHelperInner.videoPlaybackProperties(videoItem))
            put("is_video_subtitles_enabled", isSubtitlesEnabled)
            // With no language given, an empty string is sent for the language key.
            put("video_subtitles_language", subtitleLanguage)
        }

        val videoSubtitle =
            if (isSubtitlesEnabled) "Video Control Subtitles Enabled" else "Video Control Subtitles Disabled"

        segmentHelperInner.video(videoSubtitle, videoItem, analyticsProperties)
    }

    fun trackSubtitles(isSubtitlesEnabled: Boolean, subtitleLanguage: String = "") {
        val analyticsProperties = buildJsonObject {
            put("is_video_subtitles_enabled", isSubtitlesEnabled)
            put("video_subtitles_language", subtitleLanguage)
        }

        val videoSubtitle =
            if (isSubtitlesEnabled) "Video Control Subtitles Enabled" else "Video Control Subtitles Disabled"

        segmentHelperInner.track(videoSubtitle, analyticsProperties)
    }

    fun userClickedInlinePromo(ctaText: String, priceText: String, ctaUrlPath: String, uiIndex: Int) {
        // The label joins CTA text and price, e.g. Suscribirme and 4.99 give Suscribirme-4.99. The
        // label is the third positional argument.
        segmentHelperInner.userInteracted(
            "In Line Promo Click",
            "Editorial Objects",
            "$ctaText-$priceText",
            numberProperties = hashMapOf("ui_content_index" to uiIndex),
            url = ctaUrlPath,
        )
    }

    fun userClickedInlinePage(ctaText: String, ctaUrlPath: String, uiIndex: Int) {
        // Uses the CTA text alone as the label, unlike the promo variant, which adds the price.
        segmentHelperInner.userInteracted(
            "In Line Page Click",
            "Editorial Objects",
            ctaText,
            numberProperties = hashMapOf("ui_content_index" to uiIndex),
            url = ctaUrlPath,
        )
    }

    fun userClickedHeroPromo(
        ctaText: String,
        priceText: String,
        ctaUrlPath: String,
        uiIndex: Int,
        title: String
    ) {
        // The label joins title, CTA text and price with hyphens, in that order.
        segmentHelperInner.userInteracted(
            "Hero Promo Click",
            "Editorial Objects",
            "$title-$ctaText-$priceText",
            numberProperties = hashMapOf("ui_content_index" to uiIndex),
            url = ctaUrlPath,
        )
    }

    fun userClickedEpisode(
        uiContentId: String? = null,
        uiContentTitle: String? = null,
        uiContentType: String? = null,
        uiContentGroup: String? = null
    ) {
        // All four fields may be null and go into the map as null values.
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            label = "Episodios",
            interactionCategory = "Detail Pages",
            textProperties = hashMapOf(
                "ui_content_title" to uiContentTitle,
                "ui_content_id" to uiContentId,
                "ui_content_type" to uiContentType,
                "ui_content_group" to uiContentGroup,
            )
        )
    }

    fun userClickedTrailer(
        uiContentTitle: String? = null,
        uiContentId: String? = null,
        uiContentType: String? = null,
        uiContentGroup: String? = null
    ) {
        // The parameter order differs from userClickedEpisode: the title comes before the id, so
        // positional callers must follow this order.
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            label = "Extras",
            interactionCategory = "Detail Pages",
            textProperties = hashMapOf(
                "ui_content_title" to uiContentTitle,
                "ui_content_id" to uiContentId,
                "ui_content_type" to uiContentType,
                "ui_content_group" to uiContentGroup


                ),
        )
    }

    fun userClickedHeroButton(
        uiContentTitle: String? = null,
        uiContentId: String? = null,
        uiContentType: String? = null,
    ) {
        // Same as the episode click but without a content group, and labelled Hero.
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            label = "Hero",
            interactionCategory = "Detail Pages",
            textProperties = hashMapOf(
                "ui_content_title" to uiContentTitle,
                "ui_content_id" to uiContentId,
                "ui_content_type" to uiContentType,
            )
        )
    }

    fun userClickedPostPlayUpsellCTA(ctaKey: String, ctaValue: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "$ctaKey-$ctaValue"
        )
    }

    fun userClickedPlaybackUpsell() {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Video Player",
            label = "Playback Upsell"
        )
    }

    fun userClickedDetailsPageHeroButton(
        uiContentTitle: String? = null,
        uiContentId: String? = null,
        uiContentType: String? = null,
        buttonText: String? = null,
        uiContentGroup: String? = null
    ) {
        // The label embeds the button text, e.g. Ver ahora gives Hero - Ver ahora.
        segmentHelperInner.userInteracted(
            userInteraction = "Content Click",
            label = "Hero - $buttonText",
            interactionCategory = "Detail Pages",
            textProperties = hashMapOf(
                "ui_content_title" to uiContentTitle,
                "ui_content_id" to uiContentId,
                "ui_content_type" to uiContentType,
                "ui_content_group" to uiContentGroup
            )
        )
    }

    fun userImpressions(
        modulesEdgeDto: ModulesEdgeDto?,
        position: Int,
        visibilityState: Int = 4
    ) {
        // A null edge sends nothing.
        if (modulesEdgeDto == null) {
            return
        }

        val moduleNodeDt: ModuleNodeDto? = modulesEdgeDto.node
        // A module whose node or id is null is keyed by the empty string, so it shares one entry
        // in the impression set with every other such module.
        val currentId = moduleNodeDt?.id
            ?: ""
        // Checks the inner helper's set of modules already reported, so each module id is sent at
        // most once while that set keeps it. Only visibility states 3 and 4 are reported, and the
        // default is 4.
        val itemOnSet = segmentHelperInner.landPageImpressionSent.contains(currentId)

        // Each module is reported only once, and only for visibility states 4 or 3
        if ((visibilityState == 4 || visibilityState == 3) && !itemOnSet) {
            val textProperties = segmentHelperInner.trackingMetadataJsonToMap(modulesEdgeDto)
            val numberProperties = hashMapOf("ui_layout_position" to position)

            segmentHelperInner.userInteracted(
                userInteraction = "Object Viewed",
                label = "Vertical Scroll",
                interactionCategory = "Editorial Objects",
                numberProperties = numberProperties,
                textProperties = textProperties,
                version = "3.0"
            )
            // The id is added only after the event is sent, so later calls for the same module
            // fail the check above.
            segmentHelperInner.landPageImpressionSent.add(currentId)
        }
    }

    /**
     * Horizontal scrolls are not deduplicated: every call sends an event.
     */
    fun userHorizontalImpressions(modulesEdgeDto: ModulesEdgeDto, position: Int) {

        val textProperties = segmentHelperInner.trackingMetadataJsonToMap(modulesEdgeDto)
        val numberProperties = hashMapOf("ui_layout_position" to position)

        segmentHelperInner.userInteracted(
            userInteraction = "Object Interacted",
            label = "Horizontal Scroll",
            interactionCategory = "Editorial Objects",
            numberProperties = numberProperties,
            textProperties = textProperties,
            version = "3.0"
        )
    }

    fun userClickedOnProfileSignInCta(signInCtaText: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Subscription Funnel Click",
            interactionCategory = "Authentication",
            label = "signInCtaText-$signInCtaText",
            version = "2.0",
        )
    }

    fun userCompletedOrder(
        transactionId: String,
        selectedPlanId: String?,
        plans: SubscriptionDto?,
        index: Int,
    ) {
        // Finds the chosen plan by id among the plan picker's plans. A null subscription, a null
        // list or an unmatched id leaves selectedPlan null, and that null is passed on to the
        // price and item builders.
        val selectedPlan = plans?.planPicker?.plans?.find { it.planId == selectedPlanId }
        val planPrice = segmentHelperInner.getProductPrice(selectedPlan)
        val items = segmentHelperInner.getProductPlanItems(selectedPlan, planPrice)

        // The plan price doubles as the order value. The currency comes from the subscription and
        // may be null.
        segmentHelperInner.orderCompleted(
            segmentHelperInner.getProductNumberProperties(index),
            hashMapOf(
                "transaction_id" to transactionId,
                "value" to planPrice,
                "currency" to plans?.currency,
            ),
            items
        )
    }

    fun galaxyOrderCompleted(
        galaxySubscriptionCompletedDto: GalaxySubscriptionCompletedDto,
        transactionId: String?,
        currency: String?,
        itemId: String?,
        itemName: String?,
    ) {
        // The DTO's value and price are converted to Double for the numeric map. The coupon
        // details feed both the text properties and the item list.
        val numberProperties = segmentHelperInner.getGalaxyNumericsProperties(
            galaxySubscriptionCompletedDto.value.toDouble(),
            galaxySubscriptionCompletedDto.price.toDouble()
        )
        val textProperties = segmentHelperInner.getGalaxyTextProperties(
            transactionId,
            currency,
            itemId,
            itemName,
            galaxySubscriptionCompletedDto.coupon,
            galaxySubscriptionCompletedDto.couponType,
            galaxySubscriptionCompletedDto.discount
        )
        // A null item name becomes an empty string for the item list only; the text properties get
        // the original nullable value.
        val items = segmentHelperInner.getProductPlanGalaxyItems(
            itemId,
            itemName ?: "",
            galaxySubscriptionCompletedDto.price,
            galaxySubscriptionCompletedDto.coupon,
            galaxySubscriptionCompletedDto.couponType,
            galaxySubscriptionCompletedDto.discount
        )

        segmentHelperInner.galaxyOrderCompleted(
            numberProperties,
            textProperties,
            items
        )
    }

    /*
    Profile Events
     */
    fun userDeleteProfileSuccess() {
        // The screen properties are switched to the delete-profile context before the event is
        // sent. Most profile events below follow the same set-then-send order.
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.deleteProfileProperties())
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Deleted",
            interactionCategory = "Profile Management",
            version = "3.0"
        )
    }

    fun userClickedDeleteProfile(textValueClicked: String) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.deleteProfileProperties())
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    fun userClickedButtonProfileEditSingleProfile(textValueClicked: String) {
        // Sets an inline context whose screen_id is the title text and that carries no session id.
        // activateKidsProfileInEditSingleProfileSuccessfully builds the same object.
        segmentHelperInner.updateSegmentScreenProperties(
            buildJsonObject {
                put("screen_id", "Edit Profiles - Single Profile")
                put("screen_title", "Edit Profiles - Single Profile")
                put("screen_type", "screen")
            }
        )
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    fun userClickNewProfileButton() {
        // Unlike most profile clicks, this does not update the screen properties first.
        sendProfileManagementUserInteractedEvent("Add Profile Icon")
    }

    fun userClickEditProfileButton(textClicked: String) {
        sendProfileManagementUserInteractedEvent(textClicked)
    }

    fun userClickCreateProfileButton(textValueClicked: String) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.addProfileProperties())
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    fun userClickedCancelDeleteProfile(textValueClicked: String) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.deleteProfileProperties())
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    fun userClickCancelCreateProfileButton(textValueClicked: String) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.addProfileProperties())
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    fun newProfileSavedSuccessfully() {
        // The fixed label adult sets this apart from the kids variant, which derives its label
        // from ratings.
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.addProfileProperties())
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Added",
            interactionCategory = "Profile Management",
            label = "adult",
            version = "3.0"
        )
    }

    fun userClickEditProfileIcon() {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.editAllProfilesProperties())
        sendProfileManagementUserInteractedEvent("Edit Profile Icon")
    }

    fun userClickNewProfileButtonInEditMode() {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.editAllProfilesProperties())
        sendProfileManagementUserInteractedEvent("Add Profile Icon")
    }

    fun userClickCancelButtonInEditMode(textClicked: String) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.editAllProfilesProperties())
        sendProfileManagementUserInteractedEvent(textClicked)
    }

    /**
     * Sends the who's-watching screen. The click methods below build the same object but only
     * store it as context.
     */
    fun whoIsWatchingScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "/whos-watching")
            put("screen_title", "Who's Watching?")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Who's Watching?", properties)
    }

    fun editSingleProfileScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "edit-profiles/single-profile")
            put("screen_title", "Edit Profiles - Single Profile")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Edit Profiles - Single Profile", properties)
    }

    fun deleteProfileScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "/delete-profile")
            put("screen_title", "Delete Profile")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Delete Profile", properties)
    }

    fun editProfilesScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "/edit-profiles/all-profiles")
            put("screen_title", "Edit Profiles - All Profiles")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Edit Profiles - All Profiles", properties)
    }

    fun userClickAdminProfile(textClicked: String) {
        val properties = buildJsonObject {
            put("screen_id", "/whos-watching")
            put("screen_title", "Who's Watching?")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        // The context is only stored through updateSegmentScreenProperties; no screen event is
        // sent here.
        segmentHelperInner.updateSegmentScreenProperties(properties)
        sendProfileManagementUserInteractedEvent(textClicked)
    }

    fun userClickNewProfileButtonInWhosWatching() {
        val properties = buildJsonObject {
            put("screen_id", "/whos-watching")
            put("screen_title", "Who's Watching?")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)
        sendProfileManagementUserInteractedEvent("Add Profile Icon")
    }

    fun userSelectDifferentProfileInWhosWatching() {
        val properties = buildJsonObject {
            put("screen_id", "/whos-watching")
            put("screen_title", "Who's Watching?")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)

        // Sets the context, sends the switch and then calls flushEvents at once.
        // userSelectDifferentProfileInSettings does the same with the profile screen context and
        // the profile name as label.
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Switch Confirmed",
            interactionCategory = "Profile Management",
            version = "3.0"
        )
        segmentHelperInner.flushEvents()
    }

    fun userSelectDifferentProfileInSettings(profileName: String?) {
        val properties = buildJsonObject {
            put("screen_id", "/profile")
            put("screen_title", "My Profile")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)

        // A null profile name is passed as a null label.
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Switch Confirmed",
            interactionCategory = "Profile Management",
            label = profileName,
            version = "3.0"
        )
        segmentHelperInner.flushEvents()
    }

    // Google Play Next
    fun trackGooglePlayNextCampaign(uri: String, videoType: String) {
        segmentHelperInner.trackGooglePlayNextCampaign(uri, videoType)
    }

    fun unTrackGooglePlayNextCampaign() {
        segmentHelperInner.unTrackGooglePlayNextCampaign()
    }

    fun deactivateKidsProfileScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/deactivate")
            put("screen_title", "Kids Profile - Deactivate")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }

        segmentHelperInner.screen("Kids Profile - Deactivate", properties)
    }

    /**
     * Exiting a kid profile stores the My Profile context before the click is sent.
     */
    fun userExitKidProfile(eventLabel: String) {
        val properties = buildJsonObject {
            put("screen_id", "/profile")
            put("screen_title", "My Profile")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)
        sendProfileManagementUserInteractedEvent(eventLabel)
    }

    fun activateKidsProfileScreenEvent() {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/activate")
            put("screen_title", "Kids Profile - Activate")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Kids Profile - Activate", properties)
    }

    fun userDeactivatedKidsProfile() {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/deactivate")
            put("screen_title", "Kids Profile - Deactivate")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Kids Profile - Deactivate", properties)
    }

    /**
     * Stores the deactivate modal as context and then sends the click. Unlike
     * deactivateKidsProfileScreenEvent, no screen event is sent.
     */
    fun userConfirmDeactivatedKidsProfile(textValueClicked: String) {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/deactivate")
            put("screen_title", "Kids Profile - Deactivate")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    /**
     * Mirrors the deactivate confirmation with the activate modal as context.
     */
    fun userConfirmActivatedKidsProfile(textValueClicked: String) {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/activate")
            put("screen_title", "Kids Profile - Activate")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.updateSegmentScreenProperties(properties)
        sendProfileManagementUserInteractedEvent(textValueClicked)
    }

    /**
     * The label comes from getKidsEventLabelByRatings, so a rating set with no match sends an
     * empty label.
     */
    fun newKidsProfileSavedSuccessfully(ratings: List<String>) {
        segmentHelperInner.updateSegmentScreenProperties(segmentHelperInner.addProfileProperties())
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Added",
            interactionCategory = "Profile Management",
            label = getKidsEventLabelByRatings(ratings),
            version = "3.0"
        )
    }

    /**
     * Shared by the profile click methods: fixed interaction and category, version 3.0, and the
     * caller's label.
     */
    fun sendProfileManagementUserInteractedEvent(label: String) {
        segmentHelperInner.userInteracted(
            userInteraction = "Profile Management Click",
            interactionCategory = "Profile Management",
            label = label,
            version = "3.0"
        )
    }

    /**
     * Returns the first match in order. Any list containing TV-Y gives kids_TV-Y. Otherwise TV-G
     * together with TV-Y7 gives kids_TV-G, and TV-PG together with TV-14 gives kids_TV-14.
     * Anything else gives an empty label. For example, [TV-G, TV-Y7, TV-PG, TV-14] gives
     * kids_TV-G, while [TV-G] alone gives an empty string.
     */
    fun getKidsEventLabelByRatings(ratings: List<String>): String {
        return when {
            ratings.contains("TV-Y") -> "kids_TV-Y"
            ratings.contains("TV-G") && ratings.contains(
                "TV-Y7"
            ) -> "kids_TV-G"

            ratings.contains("TV-PG") && ratings.contains(
                "TV-14"
            ) -> "kids_TV-14"

            else -> ""
        }
    }

    /**
     * Sets the single-profile edit context, then reports the activation with the same ratings
     * label as a new kids profile.
     */
    fun activateKidsProfileInEditSingleProfileSuccessfully(ratings: List<String>) {
        segmentHelperInner.updateSegmentScreenProperties(
            buildJsonObject {
                put("screen_id", "Edit Profiles - Single Profile")
                put("screen_title", "Edit Profiles - Single Profile")
                put("screen_type", "screen")
            }
        )

        segmentHelperInner.userInteracted(
            userInteraction = "Kids Profile Activated",
            interactionCategory = "Profile Management",
            label = getKidsEventLabelByRatings(ratings),
            version = "3.0"
        )
    }

    // Identify Event
    fun identify(profileType: String? = null) {
        // A null profile type is the default and is passed on unchanged.
        segmentHelperInner.identify(profileType)
    }

    fun userLandsInKidProfileOptions() {
        val properties = buildJsonObject {
            put("screen_id", "/kids-profile/options")
            put("screen_title", "Kids Profile Options")
            put("screen_type", "modal")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("Kids Profile - Options", properties)
    }

    // My Plan

    fun userPlanSwitching(subscriptionPlan: PlanPickerPlanDto) {
        // Plan switching uses getProductDefaultQuantity for the numeric properties instead of an
        // index-based map. The item list is built from the same price.
        val planPrice = segmentHelperInner.getProductPrice(subscriptionPlan)
        segmentHelperInner.productClicked(
            numberProperties = segmentHelperInner.getProductDefaultQuantity(),
            segmentHelperInner.getProductPlanItems(
                subscriptionPlan,
                planPrice
            )
        )
    }

    fun userClickedProductPlan(subscriptionPlan: PlanPickerPlanDto, planNumber: Int) {
        // Same as userPlanSwitching, but the numbers come from the plan's position through
        // getProductNumberProperties.
        val planPrice = segmentHelperInner.getProductPrice(subscriptionPlan)
        segmentHelperInner.productClicked(
            numberProperties = segmentHelperInner.getProductNumberProperties(
                planNumber
            ),
            segmentHelperInner.getProductPlanItems(
                subscriptionPlan,
                planPrice
            )
        )
    }

    fun userLandsInMyPlanScreen() {
        val properties = buildJsonObject {
            put("screen_id", "/profile/account/my-plan")
            put("screen_title", "My Profile - Account - My Plan")
            put("screen_type", "screen")
            put("session_id", segmentHelperInner.sessionId)
        }
        segmentHelperInner.screen("My Profile - Account - My Plan", properties)
    }

    companion object {
        /**
         * Content indexes for EPG clicks: 1 for the item airing now, 2 for an upcoming item,
         * chosen in userClickedEpgItem.
         */
        const val CURRENT_CONTENT_INDEX = 1
        const val UPCOMING_CONTENT_INDEX = 2
    }
}
