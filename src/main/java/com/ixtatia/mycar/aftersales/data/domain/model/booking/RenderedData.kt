/*
 * Parcelable holder of up to three name lines and three address lines, all nullable; the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * Only nameLine1 and addressLine1 have no default, so callers must pass them, though null is
 * accepted.
 */
data class RenderedData(
    val nameLine1: String?,
    val nameLine2: String? = null,
    val nameLine3: String? = null,
    val addressLine1: String?,
    val addressLine2: String? = null,
    val addressLine3: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(nameLine1)
            writeString(nameLine2)
            writeString(nameLine3)
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(addressLine3)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenderedData> {
        override fun createFromParcel(parcel: Parcel): RenderedData {
            return RenderedData(parcel)
        }

        override fun newArray(size: Int): Array<RenderedData?> {
            return arrayOfNulls(size)
        }
    }
}
