/*
 * Wraps a single non-null flowId, which Gson serializes under that same name.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class FlowIdEntity(
    @SerializedName("flowId")
    val flowId: String

)
