/*
 * Holds two startup timings as strings and implements Parcelable by hand, so the class can travel
 * through a Parcel.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class VideoStartupTimes(
    var timeSinceOnDemandPlayVideoAction: String = "",
    var timeSinceOnDemandContinueVideoAction: String = ""
) : Parcelable {
    /**
     * Reads both strings in the same order writeToParcel writes them; the !! throws if a null
     * string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeSinceOnDemandPlayVideoAction)
        parcel.writeString(timeSinceOnDemandContinueVideoAction)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android requires to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoStartupTimes> {
        override fun createFromParcel(parcel: Parcel): VideoStartupTimes {
            return VideoStartupTimes(parcel)
        }

        override fun newArray(size: Int): Array<VideoStartupTimes?> {
            return arrayOfNulls(size)
        }
    }
}
