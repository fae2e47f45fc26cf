/*
 * Generic wrapper that Gson fills from JSON: an optional payload plus a list of messages.
 */
package com.selrano.descarga.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Data<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("messages") val messages: List<String>? = emptyList(),
)
