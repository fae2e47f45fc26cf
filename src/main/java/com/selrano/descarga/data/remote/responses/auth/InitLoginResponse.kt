/*
 * Gson model for the reply that starts login, which holds only the flowId string.
 */
package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

data class InitLoginResponse(
    @SerializedName("flowId") val flowId: String,
)
