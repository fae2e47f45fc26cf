/*
 * Holds one language option as an index and a raw name, and shows the name with its first letter
 * title-cased. writeToParcel stores the int and then the string, and createFromParcel reads them
 * back in that same order.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class LanguageAvailable(
    var index: Int = -1,
    private var _language: String = "disabled",
): Parcelable {
    val language: String
        get() = _language.replaceFirstChar {
            it.titlecase()
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(_language)
    }

    companion object CREATOR : Parcelable.Creator<LanguageAvailable> {
        override fun createFromParcel(parcel: Parcel): LanguageAvailable {
            return LanguageAvailable(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageAvailable?> = arrayOfNulls(size)
    }
    
}
