package com.evreren.mobile_sdk.doctor_app.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * The report of one doctor run: the integration checks and the framework tests. Its JSON is what
 * is saved and shared, and DoctorController.readSavedSummary reads it back.
 */
internal class DoctorSummary(
    val uuid: String = UUID.randomUUID().toString(),
    var date: Date? = null,
    var startOnLaunchOK: Boolean = false,
    var configOK: Boolean = false,
    var vidOK: Boolean = false,
    var nativeSummary: NativeSummary? = null,
    var webViewSummary: WebViewSummary? = null,
) {
    /**
     * A missing date or sub-summary is written as JSON null, so every key is always present.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("uuid", uuid)
        .put("date", date?.let { dateFormat.format(it) } ?: JSONObject.NULL)
        .put("startOnLaunchOK", startOnLaunchOK)
        .put("configOK", configOK)
        .put("vidOK", vidOK)
        .put("nativeSummary", nativeSummary?.toJson() ?: JSONObject.NULL)
        .put("webViewSummary", webViewSummary?.toJson() ?: JSONObject.NULL)

    companion object {
        // The Z pattern writes the zone offset as a sign and four digits with no colon, such as
        // +0200.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    }
}
