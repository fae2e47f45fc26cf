/*
 * Data elements that a consent request nests under its dsDataElements key.
 */
package com.selrano.descarga.data.remote.requests.onetrustidentity

import com.google.gson.annotations.SerializedName

/**
 * Platform and migration flag default to fixed strings, with the flag as the string "false" rather
 * than a Boolean; installId has no default.
 */
data class OneTrustDsDataElements(
    @SerializedName("vix_originalplatform")
    val vixOriginalPlatform: String = "vix",
    @SerializedName("vix_migrateduser")
    val vixMigratedUser: String = "false",
    @SerializedName("vix_installid")
    var installId: String
)
