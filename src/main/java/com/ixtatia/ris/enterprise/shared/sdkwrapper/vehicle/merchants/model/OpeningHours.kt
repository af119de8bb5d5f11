/*
 * Holds a merchant's weekly opening hours and maps them to the SDK's model day by day. It parcels
 * them as seven Day records written back to back, with no count or marker between them.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A merchant's opening hours, one [Day] per weekday.
 */
data class OpeningHours(
    val monday: Day,
    val tuesday: Day,
    val wednesday: Day,
    val thursday: Day,
    val friday: Day,
    val saturday: Day,
    val sunday: Day
) : Parcelable {
    internal fun mapOpeningHours(): com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningHours =
        com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningHours(
            monday.mapDay(), tuesday.mapDay(), wednesday.mapDay(), thursday.mapDay(),
            friday.mapDay(), saturday.mapDay(), sunday.mapDay()
        )

    override fun describeContents(): Int = 0

    /**
     * The days are written inline from Monday to Sunday; createFromParcel reads them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Day writes into the same parcel, so the reader has to consume one whole Day before
        // the next one starts.
        listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday).forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            // Reads exactly seven days. List's initializer runs in index order, so days[0] is the
            // Monday that was written first.
            val days = List(7) { Day.CREATOR.createFromParcel(parcel) }
            return OpeningHours(days[0], days[1], days[2], days[3], days[4], days[5], days[6])
        }

        override fun newArray(size: Int): Array<OpeningHours?> = arrayOfNulls(size)
    }
}
