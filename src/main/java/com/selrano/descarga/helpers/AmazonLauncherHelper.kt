/*
 * Builds the intents the Amazon TV launcher and the Alexa VSK agent use, and turns directives from
 * the agent into app deep links. Each public entry point creates a VskController through
 * initController, uses it, then drops it with clearController, so the controller lives only for
 * one call. A directive intent goes from handleAlexaDirective to handleAlexaDirectiveAction, then
 * to a search handler, then to getIntentExtra, which reads the JSON payload through the two
 * parsers. The agent's response pending intent gets a status once the directive has been handled.
 */
package com.selrano.descarga.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.toJson
import com.selrano.descarga.vsk.VskController
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * Holds at most one controller at a time, and it is only set while an entry point is running.
 */
class AmazonLauncherHelper {

    /**
     * Set by initController and reset to null by clearController, so it is null between calls.
     */
    private var vskController: VskController? = null

    private val partnerIdValue: String = "YOUR_PARTNER_ID"
    /**
     * Key read inside each entity's externalIds object to find the video id.
     */
    private val vixIdJsonName: String = "vix_global"


    /**
     * Adds the play extras only for subscribed users and the sign-in extras otherwise, so the
     * launcher gets one set, never both. Both sets name the same action, package, activity and
     * flags.
     */
    fun getBroadcastCapabilities(displayName: String, packageName: String, userIsSubscribed: Boolean): Intent {
        Timber.d("getBroadcastCap displayName=$displayName pkgName=$packageName")
        val intent = Intent().setPackage("com.amazon.tv.launcher")
            .setAction("com.amazon.device.CAPABILITIES")
            .putExtra("amazon.intent.extra.PARTNER_ID", partnerIdValue)
            .putExtra("amazon.intent.extra.DISPLAY_NAME", displayName)
        if (userIsSubscribed) {
            intent.putExtra("amazon.intent.extra.PLAY_INTENT_ACTION", "com.selrano.prendetv.intent.action.PLAY")
                .putExtra("amazon.intent.extra.PLAY_INTENT_PACKAGE", packageName)
                .putExtra("amazon.intent.extra.PLAY_INTENT_CLASS", "com.selrano.descarga.tv.ui.MainActivity")
                .putExtra("amazon.intent.extra.PLAY_INTENT_FLAGS", 0x10008000)
        } else {
            intent.putExtra("amazon.intent.extra.SIGNIN_INTENT_ACTION", "com.selrano.prendetv.intent.action.PLAY")
                .putExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE", packageName)
                .putExtra("amazon.intent.extra.SIGNIN_INTENT_CLASS", "com.selrano.descarga.tv.ui.MainActivity")
                .putExtra("amazon.intent.extra.SIGNIN_INTENT_FLAGS", 0x10008000)
        }

        return intent
    }

    /**
     * Makes a controller just for this test and cleans it up afterwards.
     */
    fun testCapabilities(context: Context) {
        initController(context)
        Timber.d("testCapabilities")
        vskController?.testCapabilities()
        clearController()
    }

    /**
     * Capabilities are reported on every call before the action is checked. Only the directive
     * action can return a non-null intent, and the controller is cleared before a normal return.
     */
    fun handleAlexaDirective(context: Context, intent: Intent): Intent? {
        Timber.d("handleAlexaDirective..")
        initController(context)

        Timber.d("..reportCapabilities..")
        vskController?.reportCapabilities()

        var searchAndPlayIntent: Intent? = null
        if ("com.amazon.alexa.vsk_app_agent_api.ACTION_ALEXA_DIRECTIVE" == intent.action) {
            searchAndPlayIntent = handleAlexaDirectiveAction(context, intent)
        } else if ("com.amazon.alexa.vsk_app_agent_api.ACTION_REPORT_CAPABILITIES" == intent.action) {
            handleReportCapabilitiesAction()
        } else {
            Timber.d("..Unknown intent from VSKAgent: ${intent.action}")
        }

        clearController()
        return searchAndPlayIntent
    }

    /**
     * The namespace is only logged. SearchAndPlay and SearchAndDisplayResults build a deep-link
     * intent, and every other name leaves the result null. A success status is sent at the end for
     * every directive name.
     */
    private fun handleAlexaDirectiveAction(context: Context, intent: Intent): Intent? {
        var searchAndPlayIntent: Intent? = null
        val directiveNamespace = intent.getStringExtra("EXTRA_DIRECTIVE_NAMESPACE")

        val directiveName = intent.getStringExtra("EXTRA_DIRECTIVE_NAME")
        val directivePayload = intent.getStringExtra("EXTRA_DIRECTIVE_PAYLOAD")

        if ("VSK.Test" == directiveNamespace) {
            Timber.d("..Test dir payload=$directivePayload")
        }

        when (directiveName) {
            "SearchAndPlay" -> {
                Timber.d("..Received SEARCH_AND_PLAY dir payload=$directivePayload")
                searchAndPlayIntent = handleSearchAndPlay(directivePayload)
            }

            "CurrentCapabilities" -> {
                Timber.d("..Received CURRENT_CAPABILITIES dir payload=$directivePayload")
            }

            "SearchAndDisplayResults" -> {
                Timber.d("..Received SEARCH_AND_DISPLAY_RESULTS dir payload=$directivePayload")
                searchAndPlayIntent = handleSearchAndDisplayResults(directivePayload)
            }

            null -> {
                Timber.d("..Received empty dir from VSKAgent")
            }

            else -> {
                Timber.d("..Unknown Alexa Dir:$directiveName. Sending failure response intent to VSKAgent")
                sendPendingIntentResponse(context, intent, false)
            }
        }

        sendPendingIntentResponse(context, intent, true)
        return searchAndPlayIntent
    }

    /**
     * The reporter is captured before the task is queued, so the background task still holds it
     * after clearController nulls the field. Nothing runs when there is no dynamic reporter.
     */
    private fun handleReportCapabilitiesAction() {
        Timber.d("..ReportDynCapab")

        vskController?.dynamicCapabilityReporter?.let {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            executorService.execute { it.reportDynamicCapabilities() }
        }
    }

    /**
     * Wraps the link under the "uri" extra. The extra is null when the payload is null.
     */
    private fun handleSearchAndAdditionalAction(
        directivePayload: String?,
        movieUri: String,
        seriesUri: String
    ): Intent {
        val intent = Intent()
        intent.putExtra(
            "uri",
            getIntentExtra(directivePayload, movieUri, seriesUri)
        )
        return intent
    }

    internal fun getIntentExtra(
        directivePayload: String?,
        movieUri: String,
        seriesUri: String
    ): String? {
        if (directivePayload != null) {
            val videoId = getVideoIdFromDirectivePayload(directivePayload)
            if (!videoId.isNullOrEmpty()) {
                if (isMovie(videoId)) {
                    return movieUri.replace("#VIX_VIDEO_ID#", videoId)
                }
                return seriesUri.replace("#VIX_VIDEO_ID#", videoId)
            } else {
                // orEmpty keeps the search link non-null even when no entity has a value.
                val searchValue = Uri.parse(
                    getSearchValueFromDirectivePayload(directivePayload).orEmpty()
                )
                return "vixapp://search/$searchValue"
            }
        }

        return null
    }

    /**
     * Movie ids go into the video/ template, and series ids into detail/ followed by #VSK.
     */
    private fun handleSearchAndPlay(directivePayload: String?): Intent {
        Timber.d("handleSearch&Play payload=$directivePayload")
        return handleSearchAndAdditionalAction(
            directivePayload,
            movieUri = "vixapp://video/video-#VIX_VIDEO_ID#",
            seriesUri = "vixapp://detail/series-#VIX_VIDEO_ID##VSK"
        )
    }

    /**
     * Both kinds use detail/ templates here, and the series link has no #VSK suffix.
     */
    private fun handleSearchAndDisplayResults(directivePayload: String?): Intent {
        Timber.d("handleSearch&DisplayResults payload=$directivePayload")
        return handleSearchAndAdditionalAction(
            directivePayload,
            movieUri = "vixapp://detail/video-#VIX_VIDEO_ID#",
            seriesUri = "vixapp://detail/series-#VIX_VIDEO_ID#"
        )
    }

    /**
     * Sends a pending intent to the Alexa agent via the pending intent response.
     *
     * @param context     For android system to use as outer context
     * @param intent      Intent from the VSKAgent, used for parsing pending intent
     * @param status      Status to be sent via the pending intent
     */
    private fun sendPendingIntentResponse(
        context: Context?,
        intent: Intent?,
        status: Boolean?,
    ) {
        // Nothing is sent when the agent put no pending intent in the directive, or when the
        // context is null.
        val pendingIntent = intent
            ?.getParcelableExtra<PendingIntent>("EXTRA_DIRECTIVE_RESPONSE_PENDING_INTENT")

        if (pendingIntent != null) {
            try {
                val extras = Intent().putExtra("EXTRA_DIRECTIVE_STATUS", status)
                context?.let { pendingIntent.send(it, 0, extras) }
            } catch (ex: PendingIntent.CanceledException) {
                Timber.e("Error sending pending intent to the VSK agent", ex)
            }
        }
    }

    /**
     * Scans entities in order and returns the id from the first entity whose externalIds holds the
     * vix_global key. A JSONException, such as a missing entities array, is logged, ends the scan
     * and gives null.
     */
    internal fun getVideoIdFromDirectivePayload(payload: String): String? {
        try {
            val entities = payload.toJson().getJSONArray("entities")
            val length = entities.length()
            for (i in 0 until length) {
                val item = entities.getJSONObject(i)
                if (!item.isNull("externalIds")) {
                    val externalIds = item.getJSONObject("externalIds")
                    if (!externalIds.isNull(vixIdJsonName)) {
                        return externalIds.getString(vixIdJsonName)
                    }
                }
            }
        } catch (ex: JSONException) {
            Timber.d("Get videoId from directive", ex)
        }
        return null
    }

    /**
     * Same scan as the id parser, but it returns the first non-empty "value" string.
     */
    internal fun getSearchValueFromDirectivePayload(payload: String): String? {
        try {
            val entities = payload.toJson().getJSONArray("entities")
            val length = entities.length()
            for (i in 0 until length) {
                val item = entities.getJSONObject(i)
                if (!item.isNull("value")) {
                    val foundValue = item.getString("value")
                    if (!foundValue.isNullOrEmpty()) {
                        return foundValue
                    }
                }
            }
        } catch (ex: JSONException) {
            Timber.d("Get search value from directive", ex)
        }
        return null
    }

    /**
     * Length is counted after trimming: "1234567" is a movie and " 12345 " is a series. The
     * untrimmed id is what goes into the link.
     */
    internal fun isMovie(videoId: String) : Boolean = videoId.trim().length >= 7

    /**
     * A controller that already exists is kept, so init runs once per lifetime.
     */
    private fun initController(context: Context)  {
        if (vskController == null) {
            vskController = VskController().also { it.init(context) }
        }
    }

    /**
     * Cleans up and drops the controller so the next entry point builds a fresh one.
     */
    private fun clearController() {
        vskController?.cleanup()
        vskController = null
    }
}
