/*
 * Bundles remote-control styling: two color ints, four icon names, a seek amount and a font size.
 * writeToParcel emits all eight fields in declaration order, and createFromParcel reads them back
 * by position.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class Remote(
    var activeColor: Int = 0,
    var audioAndTextTracksIconName: String = "ic_captions",
    var nextEpisodeIconName: String = "ic_next",
    var playIconName: String = "ic_play",
    var pauseIconName: String = "ic_pause",
    var seekAmount: Int = 15,
    var textColor: Int = 0,
    var textFontSize: Int = 14,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(activeColor)
        out.writeString(audioAndTextTracksIconName)
        out.writeString(nextEpisodeIconName)
        out.writeString(playIconName)
        out.writeString(pauseIconName)
        out.writeInt(seekAmount)
        out.writeInt(textColor)
        out.writeInt(textFontSize)
    }

    companion object CREATOR : Parcelable.Creator<Remote> {
        override fun createFromParcel(parcel: Parcel): Remote {
            // The read order must mirror writeToParcel: one int, four strings, then three ints.
            // The !! holds because the icon name fields are non-null Strings.
            return Remote(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Remote?> = arrayOfNulls(size)
    }
}
