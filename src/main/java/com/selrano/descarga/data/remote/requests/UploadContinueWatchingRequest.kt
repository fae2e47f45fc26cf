/*
 * Wraps a list of continue-watching sync items under one JSON key, "data", for upload.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class UploadContinueWatchingRequest(
    @SerializedName("data")
    var data: List<ContinueWatchingSyncItem>
)
