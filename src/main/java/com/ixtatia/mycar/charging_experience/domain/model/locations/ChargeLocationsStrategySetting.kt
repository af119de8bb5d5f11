/*
 * Parcelable timer setting that is written and read by hand. writeToParcel puts six values in a
 * fixed order, and CREATOR reads them back in that same order, so the two must always change
 * together.
 */
package com.ixtatia.mycar.charging_experience.domain.model.locations

import android.os.Parcel
import android.os.Parcelable

/**
 * A charging timer of a strategy: start and end on the given days (1 Monday to 7 Sunday).
 */
data class ChargeLocationsStrategySetting(
    val startTime: ChargingTime,
    val endTime: ChargingTime,
    val weekdays: List<Int>,
    val isActive: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startTime.hour)
        dest.writeInt(startTime.minute)
        dest.writeInt(endTime.hour)
        dest.writeInt(endTime.minute)
        // Weekdays travel as an int array, and createFromParcel falls back to an empty list if it
        // reads null.
        dest.writeIntArray(weekdays.toIntArray())
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChargeLocationsStrategySetting> {
        /**
         * Kotlin evaluates arguments left to right, so the reads run start hour, start minute, end
         * hour, end minute, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): ChargeLocationsStrategySetting =
            ChargeLocationsStrategySetting(
                startTime = ChargingTime(parcel.readInt(), parcel.readInt()),
                endTime = ChargingTime(parcel.readInt(), parcel.readInt()),
                weekdays = parcel.createIntArray()?.toList().orEmpty(),
                isActive = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ChargeLocationsStrategySetting?> = arrayOfNulls(size)
    }
}
