/*
 * Describes a channel with nullable text fields and a schedule list, and makes it Parcelable by
 * writing the three strings, then the schedule count, then each Schedule in turn.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Channel(
    val id: String? = "",
    val title: String? = "",
    val description: String? = "",
    val schedule: List<Schedule> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Schedule>().apply {
            // The count has to be read before the items, mirroring writeToParcel; a count of 2
            // makes two createFromParcel calls on Schedule's creator.
            val count = parcel.readInt()
            repeat(count) { add(parcelableCreator<Schedule>().createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(schedule.size)
        // Each Schedule is written inline with no length marker of its own, so reading relies on
        // the count written just before.
        schedule.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            return Channel(parcel)
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }
}
