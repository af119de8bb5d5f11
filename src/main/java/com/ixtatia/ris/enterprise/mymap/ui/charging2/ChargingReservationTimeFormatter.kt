/*
 * Turns a reservation's end time into display text. It can give a start-to-end interval covering
 * the last 15 minutes, or a "reserved until" text that falls back to a plain title when no end
 * time is known.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.ZonedDateTime

class ChargingReservationTimeFormatter(
    private val context: Context,
) : TimeFormatter {

    override fun convertToRange(endReservationTime: ZonedDateTime): String {
        // Both times go to TimeUtils as epoch milliseconds, using UnitProvider's 24-hour setting.
        // For example, an end time of 14:30 gives an interval from 14:15 to 14:30.
        return context.getString(
            R.string.mystar_leafpage_charging_station_reservation_confirmation_time_interval,
            TimeUtils.Format.time(context,
                UnitProvider.is24HourFormat(),
                endReservationTime.minusMinutes(TIME_RANGE_IN_MIN).toEpochSecond()
                    .times(1000)),
            TimeUtils.Format.time(context,
                UnitProvider.is24HourFormat(),
                endReservationTime.toEpochSecond()
                    .times(1000)))
    }

    override fun convertToUntilFormat(endReservationTime: ZonedDateTime?): String {
        // A null end time gives the reserved-title string, which has no time in it.
        return if (endReservationTime != null) context.getString(
            R.string.mystar_leafpage_charging_station_reservation_confirmation_reserved_until,
            TimeUtils.Format.time(context,
                UnitProvider.is24HourFormat(),
                endReservationTime.toEpochSecond()
                    .times(1000)))
        else context.getString(R.string.mystar_charging_point_reservation_button_reserved_title)
    }

    internal companion object {
        const val TIME_RANGE_IN_MIN = 15L
    }
}
