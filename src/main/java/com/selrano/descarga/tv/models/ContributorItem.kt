/*
 * Carries a contributor's name and role list through an Android Parcel; writeToParcel and Creator
 * must keep the same field order.
 */
package com.selrano.descarga.tv.models

import android.os.Parcel
import android.os.Parcelable

data class ContributorItem(
    val name: String?,
    val roles: List<String?>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeStringList(roles)
    }

    class Creator : Parcelable.Creator<ContributorItem> {
        override fun createFromParcel(parcel: Parcel): ContributorItem {
            // Reads name then roles, mirroring writeToParcel; changing one order without the other
            // mixes up the fields.
            return ContributorItem(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ContributorItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorItem> = Creator()
    }
}
