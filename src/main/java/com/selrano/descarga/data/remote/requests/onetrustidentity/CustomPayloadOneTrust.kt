/*
 * Holds the country and user agent that a consent request sends under capitalized JSON keys.
 */
package com.selrano.descarga.data.remote.requests.onetrustidentity

import com.google.gson.annotations.SerializedName

data class CustomPayloadOneTrust(
    @SerializedName("Country")
    var country: String,
    @SerializedName("UserAgent")
    var userAgent: String,
)
