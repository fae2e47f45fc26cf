/*
 * Gson maps a text and its style names here; missing keys stay null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class FormHeaderResponseEntity(
    @SerializedName("styles") var styles: List<String>? = null,
    @SerializedName("text") var text: String? = null
)
