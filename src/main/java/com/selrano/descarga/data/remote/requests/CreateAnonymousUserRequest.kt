/*
 * Request body whose property installId is serialized under the different JSON name
 * installationId; as a plain class, its instances compare by identity.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

class CreateAnonymousUserRequest(
    @SerializedName("installationId")
    var installId: String = ""
)
