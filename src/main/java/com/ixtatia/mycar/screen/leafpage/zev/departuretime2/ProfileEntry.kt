/*
 * Holds one departure-time entry as a Parcelable value: a time in minutes from midnight, a list of
 * days, an enabled flag, and optionally the TimeProfile it came from. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, so any new field has to be
 * added to both at the same position. convertToSdkModel turns the entry back into a TimeProfile.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.UUID

data class ProfileEntry(
    val index: Int,
    val identityHashCode: Int = UUID.randomUUID().hashCode(),
    val internalTimeProfile: TimeProfile? = null,
    val minutesFromMidnight: Int = 0,
    val days: List<Day> = emptyList(),
    val isEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(index)
            writeInt(identityHashCode)
            writeValue(internalTimeProfile)
            writeInt(minutesFromMidnight)
            // The count goes before the names so the reader knows how many strings follow; days
            // travel as enum names.
            writeInt(days.size)
            days.forEach { day -> writeString(day.name) }
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    /**
     * Copying an existing profile keeps its other fields and overwrites only time, flag and days;
     * converting days to a set drops duplicates.
     */
    fun convertToSdkModel() = internalTimeProfile?.copy(
        hour = TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight),
        minute = TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight),
        enabled = isEnabled,
        days = days.toSet()
    )
        ?: TimeProfile(
            hour = TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight),
            minute = TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight),
            enabled = isEnabled,
            days = days.toSet()
        )

    companion object CREATOR : Parcelable.Creator<ProfileEntry> {
        override fun createFromParcel(parcel: Parcel): ProfileEntry {
            return ProfileEntry(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(TimeProfile::class.java.classLoader) as TimeProfile?,
                parcel.readInt(),
                (0 until parcel.readInt()).map { Day.valueOf(parcel.readString()!!) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileEntry?> {
            return arrayOfNulls(size)
        }
    }
}
