/*
 * Holds a team's id, name and list of image assets, filled by Gson from JSON keys of the same
 * names.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class LocalTeamResponseEntity(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("imageAssets")
    var imageAssets: List<ImageAssetResponseEntity>? = emptyList(),
    @SerializedName("name")
    var name: String? = ""
)
