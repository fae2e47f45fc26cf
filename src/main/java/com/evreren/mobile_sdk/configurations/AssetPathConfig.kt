package com.evreren.mobile_sdk.configurations

import android.content.Context

/**
 * Where the SDK's own servers and files live: its domain, per-app host names and the doctor-app
 * asset archive.
 */
internal object AssetPathConfig {
    /** Hosts under this domain are the SDK's own and are never intercepted. */
    const val selfDomain = "evreren.net"

    /** Fills the "%@" of a host template with the app id, e.g. "collector-%@." with "ab1". */
    fun buildHost(template: String, appId: String): String =
        template.replace("%@", appId.lowercase())

    /** The downloaded doctor-app archive, kept in the cache so it can be fetched again. */
    fun pathFor(context: Context): String = "${context.cacheDir.absolutePath}/px_doctor_app.zip"
}
