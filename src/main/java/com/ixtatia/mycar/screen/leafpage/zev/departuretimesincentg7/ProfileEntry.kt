/*
 * Models one editable departure-time entry: a time stored as minutes from midnight, a list of days
 * and an enabled flag, plus the SDK TimeProfile it came from, or null for an entry the user
 * created. convertToSdkModel turns the entry back into a TimeProfile. CREATOR and writeToParcel
 * serialise the fields in one fixed order that both must keep.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TimeProfile
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import java.util.UUID

/**
 * identityHashCode gets a random default, so two entries with equal values stay distinct;
 * WeeklyProfileManager matches edited copies by this field, not by equality.
 */
data class ProfileEntry internal constructor(
    val index: Int,
    val identityHashCode: Int = UUID.randomUUID().hashCode(),
    val internalTimeProfile: TimeProfile? = null,
    val minutesFromMidnight: Int = 0,
    val days: List<Day> = emptyList(),
    val isEnabled: Boolean = true,
) : Parcelable {

    /**
     * Convert the UI model to the SDK model.
     */
    fun convertToSdkModel(userProfile: String?) =
        internalTimeProfile?.copy(
            hour = MinutesFromMidnightUtils().getHours(minutesFromMidnight),
            minute = MinutesFromMidnightUtils().getMinutes(minutesFromMidnight),
            active = isEnabled,
            days = days.toSet(),
            userProfile = userProfile
        ) ?: TimeProfile(
            hour = MinutesFromMidnightUtils().getHours(minutesFromMidnight),
            minute = MinutesFromMidnightUtils().getMinutes(minutesFromMidnight),
            active = isEnabled,
            days = days.toSet(),
            userProfile = userProfile
        )

    companion object CREATOR : Parcelable.Creator<ProfileEntry> {
        // Reads must follow the exact order and types of writeToParcel, or every later field is
        // misread.
        override fun createFromParcel(parcel: Parcel) = ProfileEntry(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readValue(ProfileEntry::class.java.classLoader) as TimeProfile?,
            parcel.readInt(),
            mutableListOf<Day>().let {
                // Days arrive as a count followed by that many enum names; Day.valueOf throws for
                // an unknown name, and a null string fails on the non-null assertion.
                repeat(parcel.readInt()) { _ -> it.add(Day.valueOf(parcel.readString()!!)) }
                it
            },
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ProfileEntry?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeInt(index)
            writeInt(identityHashCode)
            writeValue(internalTimeProfile)
            writeInt(minutesFromMidnight)
            writeInt(days.size)
            days.forEach { writeString(it.name) }
            // Parcel has no boolean writer here, so the flag goes out as 1 or 0 and
            // createFromParcel treats any non-zero value as true.
            writeInt(if (isEnabled) 1 else 0)
        }
}
