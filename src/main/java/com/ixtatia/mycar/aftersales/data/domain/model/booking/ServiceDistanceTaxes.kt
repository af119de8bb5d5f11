/*
 * ServiceDistanceTaxes holds an optional tax type and value and parcels them, writing a presence
 * flag before the value.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServiceDistanceTaxes(
    val type: String?,
    val value: Double?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A flag int tells the reader whether a double follows: value 2.5 writes 1 then 2.5, while
        // null writes only 0, so the constructor reads the flag before deciding whether to call
        // readDouble.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceDistanceTaxes> {
            override fun createFromParcel(parcel: Parcel): ServiceDistanceTaxes {
                return ServiceDistanceTaxes(parcel)
            }

            override fun newArray(size: Int): Array<ServiceDistanceTaxes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
