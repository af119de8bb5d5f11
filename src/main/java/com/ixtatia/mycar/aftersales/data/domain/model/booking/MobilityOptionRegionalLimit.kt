/*
 * Wraps an integer limit and its distance unit as a Parcelable; writeToParcel stores the int first
 * and then the unit's enum name, and the Parcel constructor reads them back in that order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class MobilityOptionRegionalLimit(
    val value: Int,
    val unit: MobilityOptionDistanceUnit
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        MobilityOptionDistanceUnit.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(value)
            writeString(unit.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobilityOptionRegionalLimit> {
        override fun createFromParcel(parcel: Parcel): MobilityOptionRegionalLimit {
            return MobilityOptionRegionalLimit(parcel)
        }

        override fun newArray(size: Int): Array<MobilityOptionRegionalLimit?> {
            return arrayOfNulls(size)
        }
    }
}
