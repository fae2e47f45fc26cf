/*
 * Lets a Gson JsonObject be parcelized: write stores its JSON text as a single string, and create
 * parses that string back into a JsonObject.
 */
package com.selrano.descarga.presentation

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.parcelize.Parceler

object JsonParceler : Parceler<JsonObject> {

    override fun create(parcel: Parcel): JsonObject {
        return Gson().fromJson<JsonObject>(
            parcel.readString(),
            JsonObject::class.java
        )
    }

    override fun JsonObject.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }
}
