/*
 * Gson model of a tournament; each field defaults empty, so a missing JSON key stays empty while
 * an explicit JSON null stays null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class TournamentResponseEntity(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("imageAssets")
    var imageAssets: List<ImageAssetResponseEntity>? = listOf(),
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("tournamentType")
    var tournamentType: String? = ""
)
