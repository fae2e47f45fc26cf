/*
 * Builds and sends the SDK's network calls through one shared Ktor client. It posts device and app
 * telemetry to the collector and gets back a token response. It fetches the feature configuration,
 * and it sends SDK error reports as a GET query. sendCollectorData gathers detection results,
 * identity, challenge and account defender values into flat JSON sections, merges them into one
 * data object, wraps it in a typed envelope, Base64-encodes it and posts it form-encoded. Each
 * call takes a fresh header map from getDefaultHeaders and goes through executeRequest. The
 * collector and configuration results also update DoctorController when an instance exists.
 */
package com.evreren.mobile_sdk.api_data

import android.os.BatteryManager
import android.os.Build
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.configurations.AssetPathConfig
import com.evreren.mobile_sdk.configurations.CollectorPath
import com.evreren.mobile_sdk.configurations.ContentType
import com.evreren.mobile_sdk.configurations.EncodingType
import com.evreren.mobile_sdk.configurations.FeatureConfig
import com.evreren.mobile_sdk.configurations.HeaderKey
import com.evreren.mobile_sdk.configurations.HttpMethod
import com.evreren.mobile_sdk.configurations.RequestParam
import com.evreren.mobile_sdk.configurations.UrlSeparator
import com.evreren.mobile_sdk.detections.DetectionResult
import com.evreren.mobile_sdk.detections.app.AppInfo
import com.evreren.mobile_sdk.detections.device.DeviceIdentity
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.doctor_app.DoctorController
import com.evreren.mobile_sdk.extensions.buildUserAgent
import com.evreren.mobile_sdk.reachability.NetworkType
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.token.ChallengeInfo
import com.evreren.mobile_sdk.token.TokenResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod as KtorHttpMethod
import io.ktor.http.takeFrom
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Base64
import kotlin.text.Charsets

/**
 * Holds no per-request state besides the HTTP client, so the same instance serves every call.
 */
internal class ApiDataClient : ApiClient {
    /**
     * The client is built for hosts matching "*.evreren.net" with a single sha256 pin, so every
     * request here must target that domain.
     */
    val httpClient: HttpClient = HttpClientFactory().createHttpClient("*.evreren.net", "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8=")

    /**
     * Returns the parsed TokenResponse. It throws JSONException if the reply body is not a JSON
     * object.
     */
    @Suppress("LongMethod")
    @Throws(JSONException::class)
    override suspend fun sendCollectorData(
        session: Session,
        uuid: String,
        deviceIdentity: DeviceIdentity,
        detection: DetectionResult?,
        challengeInfo: ChallengeInfo?,
        challengeStatus: Int?,
        vid: String?,
        sid: String?,
        accountDefenderToken: String?,
        accountDefenderFlag: String?,
        accountDefenderHeaders: ArrayList<String>?,
    ): TokenResponse {
        // The same appId picks the collector host and is also sent as the APPID request parameter.
        val appId = session.appId
        // The string from buildHost is joined directly to the domain, so any separator before
        // "evreren.net" has to come from that call, as the trailing dot in the template suggests.
        val collectorUrl =
            "https://" + AssetPathConfig.buildHost("collector-%@.", appId) + "evreren.net/api/v1/collector" + CollectorPath.MOBILE.value()

        // data collects every field as one flat object, while body is the outer envelope holding
        // only the type and that data.
        val data = JSONObject()
        val body = JSONObject()

        // === Device Info ===
        val deviceParams = JSONObject().apply {
            // When detection or its deviceInfo is null, no device keys are written at all, and the
            // request carries only the sections below.
            detection?.deviceInfo?.let { deviceInfo ->
                putOpt("PX1214", deviceInfo.vendorId)
                put("PX91", deviceInfo.manufacturer)
                put("PX92", deviceInfo.brand)
                put("PX316", deviceInfo.cpuAbi)
                putOpt("PX318", deviceInfo.screenDpi.toString())
                putOpt("PX319", deviceInfo.sdkType)
                putOpt("PX320", deviceInfo.deviceModel)
                putOpt("PX339", deviceInfo.timeZone)
                put("PX321", deviceInfo.orientation)
                put("PX323", deviceInfo.bootTimeMillis / 1000)
                put("PX322", RequestParam.ANDROID.value())
                put("PX337", deviceInfo.screenWidth)
                put("PX336", deviceInfo.screenHeight)
                put("PX335", deviceInfo.totalMemory)
                put("PX334", deviceInfo.freeMemory)
                put("PX333", deviceInfo.totalStorage)
                put("PX331", deviceInfo.freeStorage)
                put("PX332", deviceInfo.cpuCores)
                // Both flags are sent as the RequestParam true or false strings rather than JSON
                // booleans.
                putOpt("PX421", if (deviceInfo.isRooted) RequestParam.TRUE_VALUE.value() else RequestParam.FALSE_VALUE.value())
                putOpt("PX442", if (deviceInfo.isEmulator) RequestParam.TRUE_VALUE.value() else RequestParam.FALSE_VALUE.value())

                // A null network type sends NOT_AVAILABLE. WIFI sends the WIFI value, and any
                // other non-null type counts as cellular.
                deviceInfo.networkType?.let {
                    if (putOpt("PX317", if (it == NetworkType.WIFI) RequestParam.WIFI.value() else RequestParam.CELLULAR.value()) == null) {
                        putOpt("PX317", RequestParam.NOT_AVAILABLE.value())
                    }
                } ?: putOpt("PX317", RequestParam.NOT_AVAILABLE.value())

                // A missing locale is replaced by the ERROR_MISSING_VALUE marker rather than being
                // left out.
                putOpt("PX344", deviceInfo.locale ?: RequestParam.ERROR_MISSING_VALUE.value())

                // An empty connection IP becomes a one-element list holding the missing-value
                // marker, so the key is present either way.
                val ipList = if (deviceInfo.connectionIp.isEmpty()) {
                    arrayListOf(RequestParam.ERROR_MISSING_VALUE.value())
                } else {
                    arrayListOf(deviceInfo.connectionIp)
                }
                putOpt("PX347", ipList)

                // Radio technology codes as reported by TelephonyManager
                deviceInfo.networkSpeed?.let { speed ->
                    if (putOpt("PX343", when (speed.toInt()) {
                            1, 2, 4, 7, 11 -> RequestParam.NETWORK_2G.value()
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> RequestParam.NETWORK_3G.value()
                            13 -> RequestParam.NETWORK_4G.value()
                            20 -> RequestParam.NETWORK_5G.value()
                            else -> RequestParam.NETWORK_UNKNOWN.value()
                        }
                        ) == null) {
                        putOpt("PX343", RequestParam.NETWORK_UNKNOWN.value())
                    }
                } ?: putOpt("PX343", RequestParam.NETWORK_UNKNOWN.value())

                // Battery keys appear only when a battery reading exists, with no placeholder
                // otherwise.
                deviceInfo.battery?.let { battery ->
                    put("PX415", battery.level)

                    // A health code outside the listed constants maps to BATTERY_HEALTH_MISSING,
                    // which is distinct from the explicit UNKNOWN code.
                    putOpt("PX413", when (battery.health) {
                        BatteryManager.BATTERY_HEALTH_GOOD -> RequestParam.BATTERY_HEALTH_GOOD.value()
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> RequestParam.BATTERY_HEALTH_OVERHEAT.value()
                        BatteryManager.BATTERY_HEALTH_DEAD -> RequestParam.BATTERY_HEALTH_DEAD.value()
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> RequestParam.BATTERY_HEALTH_OVER_VOLTAGE.value()
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> RequestParam.BATTERY_HEALTH_UNSPECIFIED_FAILURE.value()
                        BatteryManager.BATTERY_HEALTH_COLD -> RequestParam.BATTERY_HEALTH_COLD.value()
                        BatteryManager.BATTERY_HEALTH_UNKNOWN -> RequestParam.BATTERY_HEALTH_UNKNOWN.value()
                        else -> RequestParam.BATTERY_HEALTH_MISSING.value()
                    }
                        )

                    putOpt("PX416", when (battery.plugged) {
                        BatteryManager.BATTERY_PLUGGED_AC -> RequestParam.BATTERY_PLUGGED_AC.value()
                        BatteryManager.BATTERY_PLUGGED_USB -> RequestParam.BATTERY_PLUGGED_USB.value()
                        BatteryManager.BATTERY_PLUGGED_WIRELESS -> RequestParam.BATTERY_PLUGGED_WIRELESS.value()
                        else -> RequestParam.BATTERY_PLUGGED_MISSING.value()
                    }
                        )

                    // An unlisted status code is reported the same as the explicit unknown status,
                    // so the two cannot be told apart downstream.
                    putOpt("PX414", when (battery.status) {
                        BatteryManager.BATTERY_STATUS_CHARGING -> RequestParam.BATTERY_STATUS_CHARGING.value()
                        BatteryManager.BATTERY_STATUS_DISCHARGING -> RequestParam.BATTERY_STATUS_DISCHARGING.value()
                        BatteryManager.BATTERY_STATUS_FULL -> RequestParam.BATTERY_STATUS_FULL.value()
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> RequestParam.BATTERY_STATUS_NOT_CHARGING.value()
                        BatteryManager.BATTERY_STATUS_UNKNOWN -> RequestParam.BATTERY_STATUS_UNKNOWN.value()
                        else -> RequestParam.BATTERY_STATUS_UNKNOWN.value()
                    }
                        )

                    if (battery.technology != null) {
                        putOpt("PX419", battery.technology)
                    }

                    // Temperature is divided by 10 and voltage by 1000 as floats, so readings of
                    // 315 and 4200 are sent as 31.5 and 4.2.
                    put("PX418", battery.temperature.toFloat() / 10)
                    put("PX420", battery.voltage.toFloat() / 1000)
                }
            }
        }

        // Each section is built in its own object and then copied into data. putOpt replaces an
        // existing key, but no key repeats across the sections here, so nothing is overwritten.
        deviceParams.keys().forEach { key ->
            data.putOpt(key, deviceParams.get(key))
        }

        // === App Info ===
        val appParams = JSONObject().apply {
            detection?.appInfo?.let { appInfo ->
                putOpt("PX340", "v" + appInfo.sdkVersion)
                putOpt("PX342", appInfo.appVersion)
                // The bundle name is wrapped in literal double quotes, so a.b is sent as
                // "\"a.b\"".
                putOpt("PX341", "\"${appInfo.bundleName}\"")
                putOpt("PX348", appInfo.appName)
                put("PX1159", appInfo.buildNumber)
            }
        }
        appParams.keys().forEach { key ->
            data.putOpt(key, appParams.get(key))
        }

        // === Usage Info ===
        val usageParams = JSONObject().apply {
            // The mapping is keyed on the enum ordinal, so reordering the app state entries
            // changes what is sent.
            detection?.usageInfo?.let { usageInfo ->
                // Unmapped app states are sent as the enum entry itself
                putOpt("PX330", when (usageInfo.appState.ordinal) {
                    0 -> RequestParam.APP_STATE_NEW_SESSION.value()
                    1 -> RequestParam.APP_STATE_BACKGROUND_TO_FOREGROUND.value()
                    2 -> RequestParam.APP_STATE_WAKE_UP.value()
                    else -> RequestParam.APP_STATE_MISSING
                }
                    )
                put("PX345", usageInfo.resumeCount)
                put("PX351", usageInfo.elapsedMillis)
            }
        }
        usageParams.keys().forEach { key ->
            data.putOpt(key, usageParams.get(key))
        }

        // === Fingerprint & Challenge ===
        val fingerprintParams = JSONObject().apply {
            // Identity values are sent even when detection is null, and putOpt skips any that are
            // null.
            putOpt("PX326", deviceIdentity.uniqueId)
            putOpt("PX327", deviceIdentity.idPrefix)
            putOpt("PX328", deviceIdentity.deviceHash)
        }
        fingerprintParams.keys().forEach { key ->
            data.putOpt(key, fingerprintParams.get(key))
        }

        val challengeParams = JSONObject().apply {
            // The attempt count goes whenever challengeInfo exists, but the token only when it is
            // non-null. The status is sent as text, so 3 becomes "3".
            challengeInfo?.let {
                put("PX259", it.attempt)
                it.token?.let { token -> putOpt("PX256", token) }
            }
            challengeStatus?.let { putOpt("PX257", it.toString()) }
        }
        challengeParams.keys().forEach { key ->
            data.putOpt(key, challengeParams.get(key))
        }

        // === Account Defender ===
        val accountDefenderParams = JSONObject().apply {
            // The flag is sent only alongside a token and defaults to the false value. Without a
            // token, neither key is written.
            if (accountDefenderToken != null) {
                putOpt("PX1163", accountDefenderToken)
                putOpt("PX1186", accountDefenderFlag ?: RequestParam.FALSE_VALUE.value())
            }
            // The header list is always sent, as a JSON array serialised to a string rather than a
            // nested array. A null list gives "[]".
            val headersData = JSONArray(accountDefenderHeaders ?: ArrayList<String>()).toString()
            putOpt("PX1208", headersData)
        }
        accountDefenderParams.keys().forEach { key ->
            data.putOpt(key, accountDefenderParams.get(key))
        }

        // === Build Envelope ===
        val type = when {
            accountDefenderToken != null -> "PX1204"
            session.tokens == null -> if (challengeInfo == null) "PX315" else "PX329"
            else -> "PX325"
        }

        body.putOpt(RequestParam.TYPE.value(), type)
        body.putOpt(RequestParam.DATA.value(), data)

        val requestData = body.toString()
        // The envelope is wrapped in square brackets so the payload is a JSON array holding one
        // object.
        val encodedData = "[$requestData]"
        // java.util.Base64 exists only from API 26. Older devices use android.util.Base64 with
        // NO_WRAP so no line breaks are added, and both produce the same padded standard alphabet.
        val dataBase64 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(encodedData.toByteArray())
        } else {
            android.util.Base64.encode(encodedData.toByteArray(), android.util.Base64.NO_WRAP).toString(Charsets.UTF_8)
        }
        val requestParams = JSONObject().apply {
            putOpt(RequestParam.PAYLOAD.value(), dataBase64)
            putOpt(RequestParam.UUID.value(), uuid)
            putOpt(RequestParam.APPID.value(), appId)
            putOpt(RequestParam.TAG.value(), "mobile")
            putOpt(RequestParam.FTAG.value(), "22")
            // An explicit sid takes precedence because putOpt returns the object, which is never
            // null. The session token's sid is used only when sid is null, and vid follows the
            // same rule below.
            if (sid == null || putOpt(RequestParam.SID.value(), sid) == null) session.tokens?.sid?.let {
                putOpt(RequestParam.SID.value(), it)
            }
            if (vid == null || putOpt(RequestParam.VID.value(), vid) == null) session.tokens?.vid?.let {
                putOpt(RequestParam.VID.value(), it)
            }
            for (item in session.customParams) {
                // Each "custom_param" substring in a key is replaced by the P value, so
                // "custom_param3" becomes that value followed by "3".
                putOpt(item.key.replace("custom_param", RequestParam.P.value()), item.value)
            }
        }

        // Parameters are joined as key=value pairs in JSONObject key order. Keys and values are
        // URL-encoded as UTF-8.
        var encodedRequestParams = ""
        requestParams.keys().forEach { key ->
            if (encodedRequestParams.isNotEmpty()) {
                encodedRequestParams += UrlSeparator.OTHER_PARAM.value()
            }
            encodedRequestParams += URLEncoder.encode(key, EncodingType.UTF8.value()) + "=" +
                    URLEncoder.encode(requestParams.get(key).toString(), EncodingType.UTF8.value())
        }

        // getDefaultHeaders returns a new map on each call, so adding the content type here does
        // not leak into other requests.
        val defaultHeaders = getDefaultHeaders()
        defaultHeaders[HeaderKey.CONTENT_TYPE.value] = ContentType.CONTENT_TYPE_APPLICATION_FORM.value

        // The form-encoded string is the POST body. executeRequest requires a non-null body for
        // POST.
        val response = executeRequest(collectorUrl, HttpMethod.POST, defaultHeaders, encodedRequestParams)
        // The body is read as text and parsed as a JSON object without looking at the status code.
        // A non-JSON reply throws JSONException.
        val responseBody = response.receive<String>()
        val responseBodyObject = JSONObject(responseBody)
        val tokenResponse = TokenResponse(responseBodyObject)
        // A challenge token in the reply marks the doctor controller ready. Nothing happens when
        // no controller instance exists.
        if (tokenResponse.challengeToken != null) {
            DoctorController.instance?.markDoctorReadyAsync()
        } else {
            DoctorController.instance?.summary?.vidOK
        }
        return tokenResponse
    }

    @Throws(JSONException::class)
    override suspend fun fetchConfigurations(
        session: Session,
        detection: DetectionResult?,
    ): FeatureConfig {
        // Unlike the collector, this host is fixed and does not depend on the appId.
        val configurationsUrl = "https://px-conf." + "evreren.net" + "/api/v1/mobile"

        // Device and app fields are added only when their parts of detection are present, but the
        // app id is always included.
        val body = JSONObject().apply {
            detection?.deviceInfo?.let { deviceInfo ->
                putOpt(RequestParam.DEVICE_OS_VERSION.value(), deviceInfo.osVersion)
                putOpt(RequestParam.DEVICE_OS_NAME.value(), RequestParam.ANDROID.value())
                putOpt(RequestParam.DEVICE_MODEL.value(), deviceInfo.deviceModel)
            }
            detection?.appInfo?.let { appInfo ->
                putOpt(RequestParam.SDK_VERSION.value(), "v" + appInfo.sdkVersion)
                putOpt(RequestParam.APP_VERSION.value(), appInfo.appVersion)
            }
            putOpt(RequestParam.APP_ID.value(), session.appId)
        }

        val requestData = body.toString()
        val defaultHeaders = getDefaultHeaders()
        // This request sends raw JSON text, not the form-encoded, Base64-wrapped format used by
        // the collector.
        defaultHeaders[HeaderKey.CONTENT_TYPE.value] = ContentType.CONTENT_TYPE_APPLICATION_JSON.value
        val response = executeRequest(configurationsUrl, HttpMethod.POST, defaultHeaders, requestData)

        val responseBody = response.receive<String>()
        val configurations = FeatureConfig(JSONObject(responseBody))

        // The OK flags are only ever set to true. A disabled configuration leaves them as they
        // were instead of clearing them.
        DoctorController.instance?.let {
            if (configurations.enabled) {
                it.summary.configOK = true
                it.stateModel.configOK = true
            }
        }

        return configurations
    }

    /**
     * Reports are fire-and-forget: the response is ignored and nothing is returned.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    override suspend fun sendSdkCrashReport(
        appId: String,
        message: String,
        isCrash: Boolean,
        deviceInfo: DeviceInfo,
        appInfo: AppInfo,
    ) {
        val body = JSONObject().apply {
            putOpt(RequestParam.MESSAGE.value(), message)
            putOpt(RequestParam.SDK_CRASH.value(), if (isCrash) RequestParam.TRUE_VALUE.value() else RequestParam.FALSE_VALUE.value())
            // Here the TAG parameter carries the user agent string, whereas the collector request
            // sends a fixed tag.
            putOpt(RequestParam.TAG.value(), EvreRen.buildUserAgent())
            putOpt(RequestParam.APPID.value(), appId)
            putOpt(RequestParam.SDK_VERSION.value(), appInfo.sdkVersion)
            putOpt(RequestParam.DEVICE_MODEL.value(), deviceInfo.deviceModel)
            putOpt(RequestParam.DEVICE_OS_VERSION.value(), deviceInfo.osVersion)
            putOpt(RequestParam.DEVICE_OS_NAME.value(), RequestParam.ANDROID.value())
        }

        val requestData = body.toString()
        // The whole JSON body is URL-encoded and sent as the R query parameter, since this GET has
        // no body.
        val encodedRequestData = URLEncoder.encode(requestData, EncodingType.UTF8.value())
        val host = AssetPathConfig.buildHost("collector-%@.", appId)
        // G is always "0". The report host is built from the appId the same way as the collector
        // host.
        val collectorUrl = "https://${host}evreren.net/api/v1/collector${CollectorPath.CLIENT_ERROR.value()}" +
                UrlSeparator.FIRST_PARAM.value() +
                RequestParam.G.value() + "=" + "0" +
                UrlSeparator.OTHER_PARAM.value() +
                RequestParam.R.value() + "=" +
                encodedRequestData

        val defaultHeaders = getDefaultHeaders()
        executeRequest(collectorUrl, HttpMethod.GET, defaultHeaders, null)
    }

    /**
     * Dispatches on the SDK's own HttpMethod and maps it to the Ktor method. Every request goes
     * through the pinned httpClient.
     */
    suspend fun executeRequest(url: String, method: HttpMethod, headers: HashMap<String, String>, body: Any?): HttpResponse {
        val request = HttpRequestBuilder()
        request.url.takeFrom(url)

        when (method) {
            HttpMethod.GET -> {
                request.method = KtorHttpMethod.Get
                // GET requests always send an empty body, whatever body was passed in.
                request.body = EmptyContent
                request.headers(ApiHeadersLambda(headers))
            }
            HttpMethod.POST -> {
                request.method = KtorHttpMethod.Post
                request.body = EmptyContent
                // A null body throws NullPointerException, so POST callers must supply one.
                request.body = body!!
                request.headers(ApiHeadersCopyLambda(headers))
            }
        }

        // The statement runs immediately on httpClient and returns the response, whose body is
        // read by the caller.
        return HttpStatement(builder = request, client = httpClient).execute()
    }

    /**
     * The map holds only the User-Agent header and is new on each call, so callers can add entries
     * freely.
     */
    override fun getDefaultHeaders(): HashMap<String, String> {
        var headers = HashMap<String, String>()
        headers[HeaderKey.USER_AGENT.value] = EvreRen.buildUserAgent()
        return headers
    }
}
