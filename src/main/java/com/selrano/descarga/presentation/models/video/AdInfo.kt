/*
 * Holds one ad's metadata and passes it between Android components as a Parcel. writeToParcel
 * writes the constructor fields in declaration order, and CREATOR reads them back in that same
 * order. adUrl is declared outside the constructor, so it is never written, and a rebuilt instance
 * starts with an empty adUrl.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

/* The class `AdInfo` is a data class that contains information about an advertisement, including
its ID, duration, title, type, bitrate, and other properties. */
data class AdInfo(
    val adId: String = "",
    val adDuration: Long = 0,
    val adPodDuration: Long = 0,
    val adTitle: String = "",
    val adPodSize: Int = 0,
    val adPodIndex: Int = 0,
    val type: String = "",
    val bitrate: Double = 0.0,
    val isSkippable: Boolean = false,
    val skippableOffset: Int = 0,
    val adType: AdType = AdType.MIDROLL
) : Parcelable {

    // Keeps only the click-through URL from the given ad description
    var adUrl: String = ""
        set(value) {
            // For "id=7, clickThroughUrl=abc, skip=1" this keeps "abc". If the marker is missing,
            // substringAfter returns the whole input. If no comma follows, everything after the
            // marker is kept.
            field = value.substringAfter("clickThroughUrl=").substringBefore(',')
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeLong(adDuration)
        parcel.writeLong(adPodDuration)
        parcel.writeString(adTitle)
        parcel.writeInt(adPodSize)
        parcel.writeInt(adPodIndex)
        parcel.writeString(type)
        parcel.writeDouble(bitrate)
        // The Boolean is stored as 1 or 0, because createFromParcel reads it back as readInt() !=
        // 0.
        parcel.writeInt(if (isSkippable) 1 else 0)
        parcel.writeInt(skippableOffset)
        // The enum is stored by name and read back with AdType.valueOf, which throws for a name
        // that matches no constant.
        parcel.writeString(adType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdInfo> {
            override fun createFromParcel(parcel: Parcel) = AdInfo(
                adId = parcel.readString()!!,
                adDuration = parcel.readLong(),
                adPodDuration = parcel.readLong(),
                adTitle = parcel.readString()!!,
                adPodSize = parcel.readInt(),
                adPodIndex = parcel.readInt(),
                type = parcel.readString()!!,
                bitrate = parcel.readDouble(),
                isSkippable = parcel.readInt() != 0,
                skippableOffset = parcel.readInt(),
                adType = AdType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<AdInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
