/*
 * Carries a menu entry's title, icon number and action through a Parcel; writeToParcel and the
 * Parcel constructor, reached via CREATOR, must use the same field order.
 */
package com.selrano.descarga.presentation.models

import android.os.Parcel
import android.os.Parcelable

class ContextSubMenuItem(
    val title: String,
    val icon: Int,
    val action: ContextSubMenuAction
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null title or action throws a
     * NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(ContextSubMenuItem::class.java.classLoader)!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(icon)
        out.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ContextSubMenuItem> {
        override fun createFromParcel(parcel: Parcel): ContextSubMenuItem {
            return ContextSubMenuItem(parcel)
        }

        override fun newArray(size: Int): Array<ContextSubMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
