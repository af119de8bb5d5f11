/*
 * Holds one captioned image of a software update and lets Android pass it between components as a
 * Parcel.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image of a software update with its caption.
 */
data class VehicleSoftwareUpdateItemImage(
    val caption: String? = null,
    val source: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(source)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VehicleSoftwareUpdateItemImage> {
        /**
         * Reads caption first and source second, the same order writeToParcel writes them;
         * swapping either side would exchange the two strings.
         */
        override fun createFromParcel(parcel: Parcel) =
            VehicleSoftwareUpdateItemImage(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VehicleSoftwareUpdateItemImage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSoftwareUpdateItemImage> = Creator()
    }
}
