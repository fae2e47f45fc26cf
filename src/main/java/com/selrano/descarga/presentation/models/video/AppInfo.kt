/*
 * Holds an app name and a version, and makes them Parcelable by writing and reading the two
 * strings in the same fixed order.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class AppInfo(
    val appName: String = "", val version: String = ""
) : Parcelable {
    /**
     * Reads appName and then version, the order writeToParcel writes them; the !! throws
     * NullPointerException if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(version)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = object : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(parcel: Parcel): AppInfo = AppInfo(parcel)
            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
        }
    }
}
