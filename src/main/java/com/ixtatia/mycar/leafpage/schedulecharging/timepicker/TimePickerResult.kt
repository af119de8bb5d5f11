/*
 * Carries a time picker's result (slot, start and end times, selected days) across a Parcel. The
 * slot and each day are written by enum name, and the day list as a count followed by the names.
 * createFromParcel reads these back in exactly the same order, so the two methods must change
 * together.
 */
package com.ixtatia.mycar.leafpage.schedulecharging.timepicker

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleEntrySlot

data class TimePickerResult(
        val slot: ScheduleEntrySlot,
        val startTime: Int,
        val endTime: Int,
        val selectedDays: List<Day>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slot.name)
        dest.writeInt(startTime)
        dest.writeInt(endTime)
        dest.writeInt(selectedDays.size)
        selectedDays.forEach { dest.writeString(it.name) }
    }

    companion object CREATOR : Parcelable.Creator<TimePickerResult> {
        override fun createFromParcel(parcel: Parcel): TimePickerResult {
            return TimePickerResult(
                    slot = ScheduleEntrySlot.valueOf(parcel.readString()!!),
                    startTime = parcel.readInt(),
                    endTime = parcel.readInt(),
                    selectedDays = (0 until parcel.readInt()).map { Day.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<TimePickerResult?> {
            return arrayOfNulls(size)
        }
    }
}
