/*
 * Carries a URL string and an int frequency, which defaults to 30, through a Parcel. writeToParcel
 * writes the string and then the int, and Creator reads them back in that same order.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class Heartbeat(
    var url: String = "",
    var frequency: Int = 30
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(frequency)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Heartbeat> {
        override fun createFromParcel(parcel: Parcel): Heartbeat {
            // Because of the !!, a null string in the parcel throws here instead of producing a
            // Heartbeat.
            return Heartbeat(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Heartbeat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Heartbeat> = Creator()
    }
}
