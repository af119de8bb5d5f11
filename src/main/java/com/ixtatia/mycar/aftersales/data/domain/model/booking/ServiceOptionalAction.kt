/*
 * Parcelable model of a service action the user may opt into, with a selected flag. Its layout is
 * id and title strings, then 0/1 presence flags before the nested price and duration data, then
 * selected as an int. createFromParcel reads those values in that order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

data class ServiceOptionalAction(
    val id: String,
    val title: String,
    val price: ServicePrice?,
    val duration: ServiceActionDuration?,
    val selected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceOptionalAction> = object : Parcelable.Creator<ServiceOptionalAction> {
            // Both id and title are non-null, so a parcel holding null for either throws on read.
            override fun createFromParcel(parcel: Parcel) = ServiceOptionalAction(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ServicePrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceActionDuration.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ServiceOptionalAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)  
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                duration.writeToParcel(dest, flags)
            }
            // Booleans travel as ints: 1 for true, 0 for false; any non-zero value reads back as
            // true.
            writeInt(if(selected) 1 else 0)
        }
    }
}
