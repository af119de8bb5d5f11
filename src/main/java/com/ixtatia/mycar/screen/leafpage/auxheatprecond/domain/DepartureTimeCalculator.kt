/*
 * Turns an optional minutes-from-midnight value and an optional weekday into a departure label:
 * the time helper finds the next matching date, and the formatter renders it.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.utils.CarAndPhoneTimeHelper

class DepartureTimeCalculator(
    private val departureTimeFormatter: DepartureTimeFormatter,
    private val carAndPhoneTimeHelper: CarAndPhoneTimeHelper
) {

    fun calculate(
        minutesFromMidnight: Int? = null,
        departureTimeWeekday: Day? = null,
        is24HourFormat: Boolean,
        capitalizeWeekday: Boolean
    ): String {
        // With no minutes there is no date, so the formatter gets a null calendar and can render
        // only the weekday part, or nothing if that is null too.
        val calendar = minutesFromMidnight?.let {
            carAndPhoneTimeHelper.getNextDateFromMinutesFromMidnight(
                departureTimeWeekday,
                minutesFromMidnight
            )
        }

        return departureTimeFormatter.format(
            calendar,
            departureTimeWeekday,
            is24HourFormat,
            capitalizeWeekday
        )
    }
}
