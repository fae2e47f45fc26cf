/*
 * Request body that holds a non-null installationId, sent under that same JSON name.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class InitLoginRequest(
    @SerializedName("installationId")
    val installationId: String
)
