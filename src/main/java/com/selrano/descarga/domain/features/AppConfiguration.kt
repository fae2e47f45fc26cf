/*
 * Describes the platform, device and app build the client runs on.
 */
package com.selrano.descarga.domain.features

interface AppConfiguration {
    val platformName: String
    val platformVersion: String
    val deviceLanguage: String
    val versionName: String
    val versionCode: Int
    /**
     * Takes the part of versionName before the first underscore, so "2.3.1_beta" gives "2.3.1". A
     * name without an underscore comes back whole, and an empty name gives an empty string.
     */
    val appVersion: String get() = versionName.split("_").getOrNull(0).orEmpty()
    val deviceType: String
}
