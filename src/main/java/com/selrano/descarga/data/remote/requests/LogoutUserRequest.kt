/*
 * Request body that carries only refreshToken, which starts empty and, being a var, can be set
 * after construction.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class LogoutUserRequest(
    @SerializedName("refreshToken")
    var refreshToken: String = ""
)
