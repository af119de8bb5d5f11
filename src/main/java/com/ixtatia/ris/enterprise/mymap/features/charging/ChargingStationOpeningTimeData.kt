/*
 * Holds one opening-time entry for a charging station (from, to, day and a closed flag) and makes
 * it Parcelable. writeToParcel and createFromParcel must use the same field order: from, to, the
 * day's enum name, then closed as an int.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

data class ChargingStationOpeningTimeData(
    val from: Long,
    val to: Long,
    val dayOfWeek: Day,
    val closed: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(from)
        dest.writeLong(to)
        // Day is stored by its enum name, so Day.valueOf on the read side throws if the name
        // matches no Day constant.
        dest.writeString(dayOfWeek.name)
        // closed is written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (closed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChargingStationOpeningTimeData> {
        override fun createFromParcel(parcel: Parcel): ChargingStationOpeningTimeData {
            return ChargingStationOpeningTimeData(
                parcel.readLong(),
                parcel.readLong(),
                Day.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChargingStationOpeningTimeData?> {
            return arrayOfNulls(size)
        }
    }
}
