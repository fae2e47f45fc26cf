/*
 * Gson fills an id, a name and a list of image assets; absent keys stay null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class AwayTeamResponseEntity(
    @SerializedName("id") var id: String? = null,
    @SerializedName("imageAssets") var imageAssets: List<ImageAssetResponseEntity>? = null,
    @SerializedName("name") var name: String? = null
)
