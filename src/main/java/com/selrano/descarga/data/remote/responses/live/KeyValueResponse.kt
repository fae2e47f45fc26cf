/*
 * Holds one key/value pair: the key is nullable, while the value is declared non-null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class KeyValueResponse(
    @SerializedName("key")
    val key: String? = null,

    @SerializedName("value")
    val value: String
)
