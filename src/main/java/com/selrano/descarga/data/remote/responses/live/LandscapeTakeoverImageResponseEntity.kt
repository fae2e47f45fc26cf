/*
 * Has the same fields as the end-game image class, but with non-null defaults: empty strings and a
 * fresh FocusOptionsResponseEntity, so a newly built instance holds no nulls.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class LandscapeTakeoverImageResponseEntity(
    @SerializedName("filePath")
    var filePath: String? = "",

    @SerializedName("focusOptions")
    var focusOptions: FocusOptionsResponseEntity? = FocusOptionsResponseEntity(),

    @SerializedName("imageRole")
    var imageRole: String? = "",

    @SerializedName("link")
    var link: String? = "",

    @SerializedName("mediaType")
    var mediaType: String? = ""
)
