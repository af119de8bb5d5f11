/*
 * ServiceActionDuration pairs a duration unit with an amount and parcels them as the unit's enum
 * name followed by the double, reading them back in that same order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServiceActionDuration(
    val unit: ServiceActionDurationUnit,
    val value: Double
) : Parcelable {
    /**
     * valueOf throws if the stored name is not a ServiceActionDurationUnit constant, and the
     * double must be read after the string to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ServiceActionDurationUnit.valueOf(parcel.readString()!!),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit.name)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceActionDuration> {
            override fun createFromParcel(parcel: Parcel): ServiceActionDuration {
                return ServiceActionDuration(parcel)
            }

            override fun newArray(size: Int): Array<ServiceActionDuration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
