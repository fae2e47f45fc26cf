/*
 * Builds the query strings and values that go into the video player's ad requests: screen-size,
 * app, user-agent and install parameters, extra analytics keys, a content JSON, and country and
 * device checks. appendPlayerInfo puts the item's own custom params in front of an encoded tail of
 * playback fragments. getCustomParams starts from screen dimensions read from the window's
 * DisplayMetrics and adds app and analytics fields. Each width and height helper has two
 * overloads: the DisplayMetrics one computes the number, and the Context one fetches metrics first
 * and returns text. Most builders catch failures, print them and return an empty string.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer.utilities

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.JsonObject
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.presentation.extensions.encode
import com.selrano.descarga.presentation.extensions.sanitizeAdUnitValueMobile
import com.selrano.descarga.presentation.extensions.sanitizeAdUnitValueTV
import com.selrano.descarga.presentation.models.video.AdvertisingMetadata
import com.selrano.descarga.presentation.models.video.ExtraCustomParams
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PlayerUtilities : KoinComponent {

    /**
     * Koin resolves this when the object is first used, so a graph without
     * EnvironmentConfiguration makes that first access throw.
     */
    private val envConfig: EnvironmentConfiguration = get()

    /**
     * Builds the custom params of the video item followed by the encoded extra params.
     *
     * @param config the player configuration
     * @param amazonBids the amazon bids
     * @param springServeResult the SpringServe result
     * @param videoItem the video item
     * @param extraCustomParams the extra custom params
     * @return the resulting params, or an empty string on failure
     */
    fun appendPlayerInfo(
        config: PlayerConfig,
        amazonBids: String,
        springServeResult: String,
        videoItem: VideoItem?,
        extraCustomParams: String
    ): String {
        // Only the tail after custParams is encoded. Amazon bids are appended as given with no
        // leading &, while the SpringServe result gets one. For example, welredor "x", plan "gold"
        // and SpringServe "a=1" give extraCustomParams + "&welredor=x&subscription_plan=gold&a=1"
        // before encoding.
        return try {
            val custParams = videoItem?.advertisingMetadata?.adConfiguration?.custParams ?: ""
            val stitchedAdsConfig = if (config.welredorParams.isNotEmpty()) "&welredor=${config.welredorParams}" else ""
            val subscriptionPlan = if (!videoItem?.subscriptionPlan.isNullOrEmpty()) "&subscription_plan=${videoItem?.subscriptionPlan}" else ""
            val isAmazonBidEmpty = amazonBids.isEmpty()
            val amazonConfig = if (isAmazonBidEmpty) "" else amazonBids
            val springServeConf = if (springServeResult.isNotEmpty()) "&$springServeResult" else ""
            val playbackDataQueryString = extraCustomParams + stitchedAdsConfig + subscriptionPlan + amazonConfig + springServeConf

            custParams + playbackDataQueryString.encode()
        } catch (e : Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun VideoItem.getCustomParams(
        context: Context?,
        isLandscapeLocked: Boolean = false,
        keyId: String,
        shouldEncode: Boolean = true
    ): String {
        // Order is screen dimensions, then app_bundle, app_version, user_agent, then keyId. A null
        // context or installId is written as the text "null" by the string templates. shouldEncode
        // only chooses the argument passed to encode for the user agent.
        return getScreenDimensions(context, isLandscapeLocked).plus(
            "&app_bundle=" + getAppBundle(context) +
                    "&app_version=${advertisingMetadata?.appVersion ?: ""}" +
                    "&user_agent=${envConfig.userAgent.encode(if (shouldEncode) 3 else 0)}&" +
                    "$keyId=${advertisingMetadata?.installId}" +
                    addExtraCustomParamsList(this)
        )
    }

    /**
     * A device reporting the Fire TV feature gets a fixed bundle value; any other device gets the
     * package name.
     */
    private fun getAppBundle(context: Context?): String? =
        if (context?.packageManager?.hasSystemFeature("amazon.hardware.fire_tv") == true) {
            "B08KJ77PQY"
        } else {
            context?.packageName
        }

    private fun addExtraCustomParamsList(videoItem: VideoItem?): String {
        var auxExtraCustomParamString = ""
        val custParams =
            videoItem?.advertisingMetadata?.adConfiguration?.custParams
        ExtraCustomParams.paramsList.forEach { param ->
            val analyticsNode = videoItem?.analyticsNode
            // A null item, a missing analytics node or a param the node lacks skips that param,
            // and the loop moves on to the next one.
            if (videoItem == null || analyticsNode == null || analyticsNode.has(param).not()) return@forEach

            // Only added when the custom params exist and don't already hold the key
            if (custParams?.contains(param) == false) {
                // The Gson element is inserted through its toString, so a JSON string value keeps
                // its quotes.
                val valueStr = analyticsNode.get(param)
                auxExtraCustomParamString += "&$param=$valueStr"
            }
        }
        return auxExtraCustomParamString
    }

    private fun getScreenDimensions(
        context: Context?,
        isLandscapeOrientationLocked: Boolean
    ): String = try {
        // The two branches differ only in the flag passed on; null metrics give an empty string.
        when (isLandscapeOrientationLocked) {
            false -> getDisplayMetrics(context)?.let {
                "&pw=${getPlayerWidth(it, isLandscapeOrientationLocked)}&ph=${getPlayerHeight(it, isLandscapeOrientationLocked)}"
            } ?: ""

            true -> getDisplayMetrics(context)?.let {
                "&pw=${getPlayerWidth(it, isLandscapeOrientationLocked)}&ph=${getPlayerHeight(it, isLandscapeOrientationLocked)}"
            } ?: ""
        }
    } catch (e : Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * With 1080x1920 portrait metrics, the locked case gives pw 1920 and ph 1080. The unlocked
     * case gives pw 1080 and ph 1080*16/9 = 1920 using integer division.
     */
    fun getPlayerWidth(
        displayMetrics: DisplayMetrics,
        isLandscapeLocked: Boolean
    ): Int = when (isLandscapeLocked) {
        true -> displayMetrics.heightPixels
        false -> displayMetrics.widthPixels
    }

    fun getPlayerWidth(
        context: Context?,
        isLandscapeLocked: Boolean
    ): String = try {
        // When no metrics are found, toString on the null result returns the text "null", not an
        // empty string.
        getDisplayMetrics(context)?.let { getPlayerWidth(it, isLandscapeLocked) }.toString()
    } catch (e : Exception) {
        e.printStackTrace()
        ""
    }

    fun getPlayerHeight(
        displayMetrics: DisplayMetrics,
        isLandscapeLocked: Boolean
    ): Int = when (isLandscapeLocked) {
        true -> displayMetrics.widthPixels
        false -> displayMetrics.widthPixels * 16 / 9
    }

    fun getPlayerHeight(
        context: Context?,
        isLandscapeLocked: Boolean
    ): String = try {
        getDisplayMetrics(context)?.let { getPlayerHeight(it, isLandscapeLocked) }.toString()
    } catch (e : Exception) {
        e.printStackTrace()
        ""
    }

    fun getDisplayMetrics(context: Context?): DisplayMetrics? = try {
        // A null context makes the cast throw, and the catch then returns null.
        val windowManager = (context?.getSystemService(Context.WINDOW_SERVICE)) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay?.getMetrics(metrics)
        metrics
    } catch (e: Exception) {
        null
    }

    /**
     * Finds the value associated with the given key in the keyValues list.
     *
     * @param key The key to search for in the keyValues list.
     * @param advertisingMetadata The advertisingMetadata containing the keyValues list.
     * @return The value associated with the given key, or an empty string if the key is not found or the keyValues list is null.
     */
    fun findKeyByName(key: String, advertisingMetadata: AdvertisingMetadata?): String =
        advertisingMetadata?.keyValues?.firstOrNull { it.first == key }?.second.orEmpty()

    /**
     * A key missing from the node, or one getSafeString maps to null, yields an empty string.
     */
    fun findKeyByName(key: String, analyticsNode: JsonObject): String =
        analyticsNode.getSafeString(key).orEmpty()

    /**
     * With duplicate keys, the first pair in list order wins.
     */
    fun findValueFromPairs(key: String, node: List<Pair<String, String>>?): String =
        node?.firstOrNull { it.first == key }?.second.orEmpty()

    @Throws(JSONException::class)
    fun mapJsonString(videoItem: VideoItem?): String = if (videoItem != null) {
        val contentObj = JSONObject().apply {
            put("id", videoItem.canonicalId)
            put("rating", videoItem.rating.orEmpty())
            put(
                "genre",
                JSONArray(
                    findKeyByName("video_genres", videoItem.advertisingMetadata).split(",")
                )
            )
            put("channel", videoItem.title)
            put("length", videoItem.videoDuration.toString())
        }

        JSONObject().apply {
            put("content", contentObj)
        }.toString()
    } else {
        ""
    }

    /**
     * The match is exact and case-sensitive; a null config or country gives false.
     */
    fun countryIsUS(playerConfig: PlayerConfig?) =
        playerConfig?.currentCountry?.equals("US") ?: false

    fun countryIsMX(playerConfig: PlayerConfig?) =
        playerConfig?.currentCountry?.equals("MX") ?: false

    fun isCountryAvailableForAPS(playerConfig: PlayerConfig?) =
        countryIsMX(playerConfig) || countryIsUS(playerConfig)

    /**
     * Both ends of the range are included, so 9000 can be returned.
     */
    fun generateRandomNumber(): Int = (1000..9000).random()

    fun formatIUValue(iuValue: String, deviceType: String): String {
        val deviceAdUnitValue = getDeviceTypeAdUnit(deviceType)
        // Only "MOBILE" and "FIRE TABLET" use the mobile sanitizer. Every other value, including
        // unknown ones, uses the TV sanitizer.
        val formattedIu =
            when (deviceType) {
                "MOBILE", "FIRE TABLET" -> iuValue.sanitizeAdUnitValueMobile(deviceAdUnitValue)
                else -> iuValue.sanitizeAdUnitValueTV(deviceAdUnitValue)
            }
        return formattedIu
    }

    private fun getDeviceTypeAdUnit(deviceType: String): String {
        // Matching is exact and case-sensitive, so any unlisted type, "MOBILE" included, maps to
        // "androidapp".
        val deviceAdUnitValue =
            when (deviceType) {
                "FIRE TV" -> "firetv"
                "ANDROID TV",
                "GOOGLE TV" -> "androidtv"

                "FIRE TABLET" -> "firetablet"
                else -> "androidapp"
            }
        return deviceAdUnitValue
    }
}
