/*
 * Holds account fields that Gson reads from a JSON object.
 */
package com.selrano.descarga.data.remote.responses.izzi

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property to the uppercase or mixed-case key in its SerializedName, not the
 * Kotlin name.
 */
data class AccountInfoResponse(
    @SerializedName("PAI")
    val pai: String,
    @SerializedName("MOP")
    val mop: String,
    @SerializedName("SSI")
    val ssi: String,
    @SerializedName("PINVerification")
    val pinVerification: String,
    @SerializedName("BangoEntitlement")
    val bangoEntitlement: String
)
