/*
 * Groups the bookable time slots of one date and parcels them. The date is written as a
 * Serializable, then the item count, then each TimeslotItem in list order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class Timeslot(
    val date: LocalDate,
    val items: List<TimeslotItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Timeslot> {

        override fun createFromParcel(parcel: Parcel): Timeslot {
            // The cast below assumes the first value written is a LocalDate, so reading out of
            // order fails with a ClassCastException.
            val date = parcel.readSerializable()

            return Timeslot(
                date as LocalDate,
                mutableListOf<TimeslotItem>().apply {
                    // The count read here decides how many items are decoded, matching the
                    // items.size written first.
                    repeat(parcel.readInt()) {
                        add(TimeslotItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Timeslot?>  = arrayOfNulls(size)

    }
}
