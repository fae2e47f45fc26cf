/*
 * Holds a nullable rating value, a list of sub-values and a nullable source link. They are
 * parcelled in that order and read back in the same order.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class Ratings(
    val ratingValue: String? = null,
    val ratingSubValues: List<String> = listOf(),
    val ratingSourceLink: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ratingValue)
        out.writeStringList(ratingSubValues)
        out.writeString(ratingSourceLink)
    }

    companion object CREATOR : Parcelable.Creator<Ratings> {
        override fun createFromParcel(parcel: Parcel): Ratings {
            return Ratings(
                ratingValue = parcel.readString(),
                ratingSubValues = parcel.createStringArrayList()!!,
                ratingSourceLink = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ratings?> = arrayOfNulls(size)
    }

}
