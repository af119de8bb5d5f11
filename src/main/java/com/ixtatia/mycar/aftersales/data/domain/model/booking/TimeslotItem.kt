/*
 * Describes one bookable slot by its date, start time, zone offset and an integer duration. It
 * parcels these four fields in a fixed order.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

data class TimeslotItem(
    val date: LocalDate,
    val time: LocalTime,
    val offset: ZoneOffset,
    val duration: Int
): Parcelable {

    /**
     * Three Serializable values are written, then an int, and createFromParcel must read them back
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeSerializable(time)
        parcel.writeSerializable(offset)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeslotItem> {
        override fun createFromParcel(parcel: Parcel): TimeslotItem {
            // Kotlin evaluates constructor arguments left to right, so these reads follow the
            // write order; a mismatch makes one of the casts throw.
            return TimeslotItem(
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalTime,
                parcel.readSerializable() as ZoneOffset,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TimeslotItem?> = arrayOfNulls(size)
    }

}
