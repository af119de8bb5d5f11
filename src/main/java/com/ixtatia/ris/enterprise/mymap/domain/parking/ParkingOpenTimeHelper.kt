/*
 * Turns an off-street spot's business hours into one opening-time entry per listed weekday. Each
 * regular opening-hours block holds a from/to pair and a list of day codes. getParkingTime copies
 * the block's from/to into one ParkingSpotOpeningTimeData for each of those codes. getDay converts
 * each three-letter code, using the ParkingDays table, into the SDK Day enum.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingDetails

class ParkingOpenTimeHelper(private val parkingDetails: ParkingDetails?) {

    /**
     * Returns an empty list when the details, business hours or regular hours are null. A block
     * with null daysOfWeek adds nothing, while a block with null time still adds entries whose
     * from and to are null. Example: one block with days [MON, TUE] gives two entries with that
     * block's from and to, for Monday then Tuesday. Entries follow block order, then day order,
     * and duplicates are kept.
     */
    fun getParkingTime(): MutableList<ParkingSpotOpeningTimeData> {
        val parkingOpeningTime = arrayListOf<ParkingSpotOpeningTimeData>()
        parkingDetails?.let { parkingDetailsData ->
            parkingDetailsData.businessHours?.let { businessHoursData ->
                businessHoursData.regularOpeningHours?.let { regularOpeningHours ->
                    regularOpeningHours.forEach { openingHours ->
                        val fromMinute = openingHours.time?.from
                        val toMinute = openingHours.time?.to
                        openingHours.daysOfWeek?.forEach { day ->
                            val parkingList = getParkingOpeningTimeData(day, fromMinute, toMinute)
                            parkingOpeningTime.add(parkingList)
                        }
                    }
                }
            }
        }
        return parkingOpeningTime
    }

    private fun getParkingOpeningTimeData(day: String?, fromMinute: String?, toMinute: String?): ParkingSpotOpeningTimeData {
        return ParkingSpotOpeningTimeData(
            from = fromMinute,
            to = toMinute,
            dayOfWeek = getDay(day)
        )
    }

    /**
     * Matching is exact and case-sensitive. So "mon", null or any unlisted code falls to else and
     * yields UNKNOWN, the same result as the explicit UNKNOWN code.
     */
    private fun getDay(day: String?): com.ixtatia.mbmobilesdk.service.shared.domain.model.Day {
        return when (day) {
            ParkingDays.MONDAY.day -> {
                Day.MONDAY
            }
            ParkingDays.TUESDAY.day -> {
                Day.TUESDAY
            }
            ParkingDays.WEDNESDAY.day -> {
                Day.WEDNESDAY
            }
            ParkingDays.THURSDAY.day -> {
                Day.THURSDAY
            }
            ParkingDays.FRIDAY.day -> {
                Day.FRIDAY
            }
            ParkingDays.SATURDAY.day -> {
                Day.SATURDAY
            }
            ParkingDays.SUNDAY.day -> {
                Day.SUNDAY
            }
            ParkingDays.UNKNOWN.day -> {
                Day.UNKNOWN
            }
            else -> {
                Day.UNKNOWN
            }
        }
    }

    /**
     * Day codes as compared against the strings in daysOfWeek.
     */
    enum class ParkingDays(val day: String) {
        MONDAY("MON"),
        TUESDAY("TUE"),
        WEDNESDAY("WED"),
        THURSDAY("THU"),
        FRIDAY("FRI"),
        SATURDAY("SAT"),
        SUNDAY("SUN"),
        UNKNOWN("UNKNOWN")
    }

}
