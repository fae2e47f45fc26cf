/*
 * Gson model for a user: an email plus its list of Device entries.
 */
package com.selrano.descarga.data.remote.responses

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("devices") val devices: List<Device>,
    @SerializedName("email") val email: String
)
