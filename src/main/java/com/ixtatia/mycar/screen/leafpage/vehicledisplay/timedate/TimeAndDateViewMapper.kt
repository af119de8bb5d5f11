/*
 * Turns the current time and date into preview strings for a chosen TimeFormatType or
 * DateFormatType. A null format gives null. Time goes through formatTimeUtils; in 12-hour mode the
 * AM/PM marker is left out there and a localized one is appended here. Dates use patterns stored
 * as string resources, passed to TimeUtils.Format.dateWithPattern.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class TimeAndDateViewMapper(context: Context, val formatTimeUtils: FormatTimeUtils,
                                     unitProvider: UnitProvider)
    : BaseRcpViewMapper(context, formatTimeUtils, unitProvider) {

    fun getFormattedTime(format: TimeFormatType?): String? {
        return when (format) {
            // If time returns "3:45" and isAM() is false, the result is "3:45", a space, and the
            // localized PM string.
            TimeFormatType.FORMAT_12 -> formatTimeUtils
                .time(
                    context,
                    false,
                    skipAmPm = true
                ).let { getLocalizedMeridianString(it) }
            TimeFormatType.FORMAT_24 -> formatTimeUtils
                .time(
                    context,
                    true
                )
            null -> null
        }
    }

    private fun getLocalizedMeridianString(formattedString: String): String {
        // The marker is decided by isAM() in a separate call, not parsed from the formatted text.
        return formattedString + EMPTY_SPACE + context.getString(if (formatTimeUtils.isAM()) {
            R.string.mystar_leafpage_time_and_date_symbol_am
        } else {
            R.string.mystar_leafpage_time_and_date_symbol_pm
        })
    }

    fun getFormattedDate(format: DateFormatType?): String? {
        return when (format) {
            // The pattern is read from resources on every call, so a resource override changes the
            // output without touching this code.
            DateFormatType.DD_MM_YYYY_DOT -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_dd_MM_yyyy_dot))
            DateFormatType.DD_MM_YYYY_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_dd_MM_yyyy_slash))
            DateFormatType.MM_DD_YYYY_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_MM_dd_yyyy_slash))
            DateFormatType.YYYY_MM_DD_SLASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_yyyy_MM_dd_slash))
            DateFormatType.YYYY_MM_DD_DASH -> TimeUtils.Format.dateWithPattern(context.getString(R.string.date_format_yyyy_MM_dd_dash))
            // A null format passes through as null instead of falling back to a default pattern.
            null -> null
        }
    }

    companion object {
        private const val EMPTY_SPACE = " "
    }
}
