/*
 * Gson model for a device authorization reply, holding a deviceCode, a userCode and the integers
 * expiresIn and pollInterval.
 */
package com.selrano.descarga.data.remote.responses.auth

import com.google.gson.annotations.SerializedName

data class AuthorizeDeviceResponse(
	@field:SerializedName("deviceCode")
	val deviceCode: String,
	@field:SerializedName("expiresIn")
	val expiresIn: Int,
	@field:SerializedName("pollInterval")
	val pollInterval: Int,
	@field:SerializedName("userCode")
	val userCode: String
)
