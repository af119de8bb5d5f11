/*
 * Holds a weekday's availability history values for a station and makes it Parcelable. The list is
 * written length-prefixed, so for history [0.2, 0.5] the parcel holds 2, 0.2, 0.5 and then the
 * day's name. createFromParcel reads the count, then that many floats, then the name, so both
 * sides must keep this order.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

data class StationAvailabilityStatistic(
    val history: List<Float>,
    val weekday: Day
) : Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(history.size)
        history.forEach { dest.writeFloat(it) }
        dest.writeString(weekday.name)
    }

    companion object CREATOR : Parcelable.Creator<StationAvailabilityStatistic> {
        override fun createFromParcel(parcel: Parcel): StationAvailabilityStatistic {
            val historySize: Int = parcel.readInt()
            // Presized to the count that was read, so the list does not grow while it is filled,
            // and a negative count makes ArrayList throw.
            val history: MutableList<Float> = ArrayList(historySize)
            repeat(historySize) {
                history.add(parcel.readFloat())
            }

            // Day.valueOf throws if the stored name matches no Day constant.
            val weekday = Day.valueOf(parcel.readString()!!)

            return StationAvailabilityStatistic(
                history,
                weekday
            )
        }

        override fun newArray(size: Int): Array<StationAvailabilityStatistic?> {
            return arrayOfNulls(size)
        }
    }
}
