/*
 * Holds a station's name and address and lets Android pass it through a Parcel, writing both
 * strings and reading them back in the same order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import android.os.Parcel
import android.os.Parcelable

data class Station(
    val name: String,
    val address: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            // Reads name then address, matching the order in writeToParcel; a null string from the
            // parcel throws.
            return Station(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }
}
