/*
 * Holds ad request parameters as strings and makes them Parcelable so the model can travel between
 * Android components in a Bundle or Intent. writeToParcel writes all eighteen fields in
 * constructor order, and CREATOR.createFromParcel reads them back positionally in that same order.
 * The two sequences must stay aligned field for field, or values shift into the wrong properties.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class AdConfigurationModel(
    val correlator: String = "",
    val custParams: String = "",
    val descriptionUrl: String = "",
    val env: String = "",
    val gdfpReq: String = "",
    val impl: String = "",
    val iu: String = "",
    val npa: String = "",
    val serverUrl: String = "",
    val ssReq: String = "",
    val sz: String = "",
    val tfcd: String = "",
    val unviewedPositionStart: String = "",
    val url: String = "",
    val vadType: String = "",
    val vconp: String = "",
    val vpa: String = "",
    val vpi: String = ""
) : Parcelable {
    /**
     * The order of these writes defines the parcel layout, so adding, removing or reordering a
     * field needs the matching change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correlator)
        parcel.writeString(custParams)
        parcel.writeString(descriptionUrl)
        parcel.writeString(env)
        parcel.writeString(gdfpReq)
        parcel.writeString(impl)
        parcel.writeString(iu)
        parcel.writeString(npa)
        parcel.writeString(serverUrl)
        parcel.writeString(ssReq)
        parcel.writeString(sz)
        parcel.writeString(tfcd)
        parcel.writeString(unviewedPositionStart)
        parcel.writeString(url)
        parcel.writeString(vadType)
        parcel.writeString(vconp)
        parcel.writeString(vpa)
        parcel.writeString(vpi)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdConfigurationModel> {
        /**
         * Each readString fills the next constructor parameter in declaration order. The !! throws
         * NullPointerException on a null string, which writeToParcel never produces because every
         * field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): AdConfigurationModel {
            return AdConfigurationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Used by the framework when unparcelling arrays; slots start null until filled.
         */
        override fun newArray(size: Int): Array<AdConfigurationModel?> {
            return arrayOfNulls(size)
        }
    }
}
