/*
 * Builds the default charging break for a new entry from the injected clock, so a test can pass a
 * fixed Calendar.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Calendar

/**
 * The charging break a new entry starts with: from the next full step of
 * [ChargingBreaksViewModel.CHARGING_BREAKS_MINUTE_STEP] minutes after now, lasting
 * [ChargingBreaksViewModel.CHARGING_BREAKS_DEFAULT_DURATION_MINUTES] minutes (wrapping at midnight).
 */
class ChargingBreakTimeDurationHelper(
    private val now: () -> Calendar = { Calendar.getInstance() }
) {

    fun getNewChargingBreakDuration(id: Long): Duration {
        val calendar = now()
        val minutesNow = calendar.get(Calendar.HOUR_OF_DAY) * MINUTES_PER_HOUR + calendar.get(Calendar.MINUTE)
        val step = ChargingBreaksViewModel.CHARGING_BREAKS_MINUTE_STEP
        // Adding step - 1 before the integer division rounds up to a multiple of step, and an
        // exact multiple stays as it is. With a step of 15, 23:52 is 1432, which rounds to 1440
        // and wraps to 0, giving 00:00.
        val start = ((minutesNow + step - 1) / step * step) % MINUTES_PER_DAY
        // The end wraps too, so a break that crosses midnight has an end hour before its start
        // hour.
        val end = (start + ChargingBreaksViewModel.CHARGING_BREAKS_DEFAULT_DURATION_MINUTES) % MINUTES_PER_DAY
        return Duration(
            id = id,
            startHour = start / MINUTES_PER_HOUR,
            startMinute = start % MINUTES_PER_HOUR,
            endHour = end / MINUTES_PER_HOUR,
            endMinute = end % MINUTES_PER_HOUR,
            is24HourFormat = UnitProvider.is24HourFormat()
        )
    }

    private companion object {
        const val MINUTES_PER_HOUR = 60
        const val MINUTES_PER_DAY = 24 * 60
    }
}
