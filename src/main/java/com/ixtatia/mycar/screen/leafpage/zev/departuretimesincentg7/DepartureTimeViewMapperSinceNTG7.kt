/*
 * Turns departure-time states and values into display strings. Fixed texts come from string
 * resources through the injected Context, and last-update timestamps go through
 * LastUpdateTimeFormatter. Weekday-plus-time labels are handed to DepartureTimeCalculator. The
 * class keeps no state beyond these three collaborators, so its methods can be called in any
 * order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class DepartureTimeViewMapperSinceNTG7(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val departureCalculator: DepartureTimeCalculator
) {

    fun mapToDeactivatedModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_no_time_set)

    fun mapToWeeklyModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_time_set_weekly)

    fun mapToOnceModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_time_set_once)

    fun mapToUnknownModeStatusLinePrimaryText(): String =
        context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_not_available)

    /**
     * A null timestamp is passed on unchanged, so the formatter decides how it is shown.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * Either argument may be null and is forwarded as given. The calculator takes time before
     * weekday, so swapping the two would mislabel the result.
     */
    fun mapToWeeklyDepartureTimeWithWeekdayAndTime(
        weekday: Day?,
        time: Int?,
        is24HourFormat: Boolean
    ): String {
        return departureCalculator.calculate(
            time,
            weekday,
            is24HourFormat,
            true
        )
    }

    fun mapToNoTimeSet(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_header_title_no_time_set)
    }

    /**
     * The same text is returned whatever command failed, so callers cannot tell failures apart by
     * this string.
     */
    fun mapCommandErrorText(): String = context.getString(R.string.mystar_leafpage_zev_departuretime_weekprofile_configure_infopopup_error_updating_failed_text)

    fun mapToDeactivatedModeText(): String {
        return context.getString(R.string.mystar_leafpage_zev_departuretime_not_set_label)
    }

    fun getPhevChargingInfoTitle(): String {
        return context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_title)
    }

    fun getPhevChargingInfoContent(): String {
        return context.getString(R.string.mystar_info_popup_phev_charging_when_departure_time_is_set_content)
    }
}
