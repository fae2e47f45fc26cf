/*
 * Maps a JSON ad configuration object onto Kotlin properties. Gson matches each property to the
 * snake_case or short key in its SerializedName, not to the Kotlin name.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * Every field except vpi is a nullable String with a null default, so Kotlin code can build one by
 * passing only vpi. vpi has no default and its type is non-null, so it must always be passed when
 * constructing this in Kotlin.
 */
data class AdConfigurationResponseEntity(
    @SerializedName("correlator")
    val correlator: String? = null,
    @SerializedName("cust_params")
    val custParams: String? = null,
    @SerializedName("description_url")
    val descriptionUrl: String? = null,
    @SerializedName("env")
    val env: String? = null,
    @SerializedName("gdfp_req")
    val gdfpReq: String? = null,
    @SerializedName("impl")
    val impl: String? = null,
    @SerializedName("iu")
    val iu: String? = null,
    @SerializedName("npa")
    val npa: String? = null,
    @SerializedName("server_url")
    val serverUrl: String? = null,
    @SerializedName("ss_req")
    val ssReq: String? = null,
    @SerializedName("sz")
    val sz: String? = null,
    @SerializedName("tfcd")
    val tfcd: String? = null,
    @SerializedName("unviewed_position_start")
    val unviewedPositionStart: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("vad_type")
    val vadType: String? = null,
    @SerializedName("vconp")
    val vconp: String? = null,
    @SerializedName("vpa")
    val vpa: String? = null,
    @SerializedName("vpi")
    val vpi: String
)
