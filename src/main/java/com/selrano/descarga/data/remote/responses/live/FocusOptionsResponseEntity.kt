/*
 * Gson fills focusX, focusY and mode as strings; any absent key stays null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class FocusOptionsResponseEntity(
    @SerializedName("focusX") var focusX: String? = null,
    @SerializedName("focusY") var focusY: String? = null,
    @SerializedName("mode") var mode: String? = null
)
