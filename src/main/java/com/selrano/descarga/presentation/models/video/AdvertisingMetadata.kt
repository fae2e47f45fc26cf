/*
 * Carries ad targeting and app/session analytics values across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep one layout: two nullable strings, then a count followed by
 * that many serialized pairs, then a 1/0 flag with an optional nested AdConfigurationModel, then
 * six strings.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Advertising data including analytics metadata.
 */
data class AdvertisingMetadata(
    val deviceAdvertisementId: String?,
    val adUnit: String?,
    val keyValues: List<Pair<String, String>>,
    val adConfiguration: AdConfigurationModel? = null,
    val appBundle: String = "",
    val appVersion: String = "",
    val buildNumber: String = "",
    val sessionId: String = "",
    val installId: String = "",
    val routeId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceAdvertisementId)
        parcel.writeString(adUnit)
        // The size goes first so the reader knows how many pairs to read. An empty list writes
        // only 0.
        parcel.writeInt(keyValues.size)
        for (i in keyValues) {
            // Kotlin's Pair implements Serializable, so each key/value pair is written as one
            // Java-serialized object.
            parcel.writeSerializable(i as Serializable)
        }
        // The 1/0 marker tells the reader whether a nested model follows. A null configuration
        // writes only 0.
        adConfiguration?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(appBundle)
        parcel.writeString(appVersion)
        parcel.writeString(buildNumber)
        parcel.writeString(sessionId)
        parcel.writeString(installId)
        parcel.writeString(routeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertisingMetadata> {
            override fun createFromParcel(parcel: Parcel): AdvertisingMetadata {
                val deviceAdvertisementId = parcel.readString()
                val adUnit = parcel.readString()
                val keyValuesSize = parcel.readInt()
                val keyValues = mutableListOf<Pair<String, String>>().apply {
                    repeat(keyValuesSize) {
                        add(parcel.readSerializable() as Pair<String, String>)
                    }
                }
                // The nested CREATOR must read exactly what its writeToParcel wrote, or the six
                // trailing strings are read from the wrong position.
                val adConfiguration = if (parcel.readInt() != 0) {
                    AdConfigurationModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return AdvertisingMetadata(
                    deviceAdvertisementId,
                    adUnit,
                    keyValues,
                    adConfiguration,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvertisingMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
