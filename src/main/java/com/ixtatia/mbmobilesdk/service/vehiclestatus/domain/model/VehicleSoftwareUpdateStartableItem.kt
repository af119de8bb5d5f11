/*
 * Holds whether a software update can be started and its package id, and lets Android pass both as
 * a Parcel.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether a software update can be started remotely, and its package.
 */
data class VehicleSoftwareUpdateStartableItem(
    val startable: Boolean? = null,
    val packageId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null startable apart from false, which a plain boolean write could
        // not do.
        dest.writeValue(startable)
        dest.writeString(packageId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VehicleSoftwareUpdateStartableItem> {
        /**
         * Reads startable and then packageId, the order they are written in; the readValue
         * overload used here is deprecated, so its warning is suppressed.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = VehicleSoftwareUpdateStartableItem(
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<VehicleSoftwareUpdateStartableItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSoftwareUpdateStartableItem> = Creator()
    }
}
