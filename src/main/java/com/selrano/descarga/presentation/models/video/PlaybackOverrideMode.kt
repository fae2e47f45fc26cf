/*
 * Pairs a LivePlusOverrideMode with a link string and parcels both as strings, with the mode
 * written by its enum name.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class PlaybackOverrideMode(
    var mode: LivePlusOverrideMode = LivePlusOverrideMode.DEFAULT,
    var link: String = "",
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode.name)
        out.writeString(link)
    }

    companion object CREATOR: Parcelable.Creator<PlaybackOverrideMode> {
        override fun createFromParcel(parcel: Parcel): PlaybackOverrideMode {
            // valueOf throws IllegalArgumentException for a name matching no constant, so the read
            // order must stay mode then link, as written.
            return PlaybackOverrideMode(
                LivePlusOverrideMode.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaybackOverrideMode?> = arrayOfNulls(size)
    }
}
