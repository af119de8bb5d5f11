/*
 * Builds the opening-hours view state for a wash station from the availability that
 * WashStationOpeningService reports. That availability picks the status text and colour, decides
 * whether a closing or an opening time is shown, and decides whether a weekly schedule appears at
 * all. The schedule walks a fixed Monday-to-Sunday list and looks up each day in the station's
 * openingHours. When no entry matches a day, it falls back to a closed row.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.components.map.AvailabilityColor
import com.ixtatia.mycar.screen.leafpage.shared.components.map.WorkingDayHoursViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.map.WorkingHoursViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationOpeningService
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationOpeningService.StationAvailability
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Day
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class WashStationWorkingHoursService(
    private val context: Context,
    private val washStationOpeningService: WashStationOpeningService = WashStationOpeningService()
) {

    fun getViewState(washStationPoint: WashStationPoint): WorkingHoursViewState {
        val availability = washStationOpeningService.getStationAvailability(washStationPoint)

        return WorkingHoursViewState(
            title = context.getString(R.string.mystar_washstationview_wash_and_pay_section_opening_hours),
            availabilityText = getAvailabilityText(availability),
            availabilityColor = getAvailabilityColor(availability),
            closesAt = when (availability) {
                StationAvailability.OPEN -> washStationOpeningService.getClosesAt(washStationPoint)
                else -> ""
            },
            opensAt = when (availability) {
                // Only CLOSED shows the next opening time; other states leave it empty.
                StationAvailability.CLOSED -> washStationOpeningService.getOpensAt(washStationPoint)
                else -> ""
            },
            workingHours = getWorkingHours(washStationPoint, availability)
        )
    }

    /**
     * Returns no rows when availability is UNKNOWN: the when subject is the constant, and the
     * branch compares it with the parameter, which acts as an equality test. Any other state,
     * including OPEN247, gets seven rows.
     */
    private fun getWorkingHours(
        washStationPoint: WashStationPoint,
        stationAvailability: StationAvailability
    ) = when (StationAvailability.UNKNOWN) {
        stationAvailability -> emptyList()
        else -> getWeekDays().map { day ->
            val openingHours =
                washStationPoint.openingHours.find { it.day?.equals(day.name, ignoreCase = true) == true }
            // An entry matches when its day text equals the enum name, ignoring case, so "monday"
            // matches Day.MONDAY. An entry with a null day never matches, and only the first match
            // is used.
            when (openingHours) {
                // A day with no entry shows as closed under its full weekday name in the default
                // locale, while matched entries keep their raw day text. A matched entry counts as
                // open all day when from equals to, e.g. 00:00 to 00:00.
                null -> WorkingDayHoursViewState(day = getWeekdayName(day), isClosed = true)
                else -> WorkingDayHoursViewState(
                    day = openingHours.day,
                    from = openingHours.from,
                    to = openingHours.to,
                    is24HoursOpen = openingHours.from == openingHours.to
                )
            }
        }
    }

    private fun getAvailabilityText(availability: StationAvailability) =
        when (availability) {
            StationAvailability.OPEN -> context.getString(R.string.mystar_washstationview_wash_and_pay_availability_open_now)
            StationAvailability.OPEN247 -> context.getString(R.string.mystar_washstationview_wash_and_pay_whole_day_text)
            StationAvailability.CLOSED -> context.getString(R.string.mystar_washstationview_wash_and_pay_availability_closed)
            StationAvailability.UNKNOWN -> context.getString(R.string.mystar_washstationview_wash_and_pay_availability_no_information)
        }

    /**
     * OPEN and OPEN247 share green, so colour alone does not tell them apart.
     */
    private fun getAvailabilityColor(availability: StationAvailability) =
        when (availability) {
            StationAvailability.OPEN, StationAvailability.OPEN247 -> AvailabilityColor.GREEN
            StationAvailability.CLOSED -> AvailabilityColor.RED
            StationAvailability.UNKNOWN -> AvailabilityColor.BLACK
        }

    /**
     * Localizes through java.time, e.g. Day.FRIDAY gives "Friday" in an English locale; UNKNOWN
     * yields null, though getWeekDays never supplies it.
     */
    private fun getWeekdayName(day: Day) =
        when (day) {
            Day.MONDAY -> DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(TextStyle.FULL, Locale.getDefault())
            Day.UNKNOWN -> null
        }

    /**
     * The list order sets the row order; Day.UNKNOWN is left out.
     */
    private fun getWeekDays(): List<Day> {
        return listOf(
            Day.MONDAY,
            Day.TUESDAY,
            Day.WEDNESDAY,
            Day.THURSDAY,
            Day.FRIDAY,
            Day.SATURDAY,
            Day.SUNDAY
        )
    }
}
