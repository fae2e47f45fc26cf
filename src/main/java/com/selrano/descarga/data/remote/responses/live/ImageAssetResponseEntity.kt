/*
 * Gson fills one image's file path, link, role, media type and nested focus options; absent keys
 * stay null.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class ImageAssetResponseEntity(
    @SerializedName("filePath") var filePath: String? = null,
   @SerializedName("focusOptions") var focusOptions: FocusOptionsResponseEntity? = null,
    @SerializedName("imageRole") var imageRole: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("mediaType") var mediaType: String? = null
)
