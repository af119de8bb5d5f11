/*
 * Converts between date-picker values, dot-separated date strings, epoch milliseconds and server
 * date strings for the charge history screen, delegating all parsing and formatting to
 * TimeUtils.China with the inherited context. The year-month path works on the month TimeUtils
 * reads minus one. The default range methods read a Calendar fixed when the mapper is created and
 * put the start one year before the end. The mapper also supplies the error, empty-data and
 * date-pick messages from string resources.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import java.util.Calendar
import java.util.Date

class ChinaWallBoxChargeHistoryViewMapper(context: Context) : ChinaWallBoxViewMapper(context)  {

    /**
     * Calendar.getInstance() captures the current time once, so every default date reflects
     * construction time rather than call time.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Parses a dot-separated date string into a Date, then reformats that Date into the server's
     * date form.
     */
    fun getFormattedSendDateStr(dateStr: String): String {
        return TimeUtils.China.formatDateForServer(
            context,
            TimeUtils.China.parseDateWithDot(
                context,
                dateStr
            )
        )
    }

    fun getFormatDateForYear(dateStr: String): Int {
        return TimeUtils.China.formatDateForYear(
            context,
            dateStr
        )
    }

    /**
     * Subtracts one from the month TimeUtils reads, so a string whose month parses as 3 yields 2.
     */
    fun getFormatDateForMonth(dateStr: String): Int {
        return TimeUtils.China.formatDateForMonth(
            context,
            dateStr
        )-1
    }

    /**
     * Hands the server formatter the parsed year and the decremented month, so it receives one
     * less than the month written in the string.
     */
    fun getFormattedSendDateStrYearMonth(dateStr: String): String {
        return TimeUtils.China.formatDateForServerSendYearMonth(
            context,
            getFormatDateForYear(dateStr),
            getFormatDateForMonth(dateStr)
        )
    }

    fun parseDatePickerSelected(dateStr: String): Date {
        return TimeUtils.China.parseDateWithDot(
            context,
            dateStr
        )
    }

    /**
     * Same parse as parseDatePickerSelected, returned as epoch milliseconds.
     */
    fun parseDatePickerSelectedTime(dateStr: String): Long {
        return TimeUtils.China.parseDateWithDot(
            context,
            dateStr
        ).time
    }

    fun parseDatePickerYearMonth(dateStr: String): Long {
        return TimeUtils.China.parseDateWithDotYearMonth(
            context,
            dateStr
        ).time
    }

    fun formatDateFromDatePicker(year: Int, month: Int, day:Int): String {
        return TimeUtils.China.formatDateFromDatePicker(
            context,
            year,
            month,
            day
        )
    }

    fun formatDateFromDatePickerYearMonth(year: Int, month: Int): String {
        return TimeUtils.China.formatDateFromDatePickerDialog(
            context, year,
            month
        )
    }

    /**
     * With Calendar.MONTH 2 (zero-based), the start gets the previous year and month 4, while the
     * end gets the current year and month 3, so in these numbers the start lies eleven months
     * before the end.
     */
    fun getDefaultStartDateStrYearMonth(): String{
        return formatDateFromDatePickerYearMonth(calendar.get(Calendar.YEAR)-1,
        (calendar.get(Calendar.MONTH)+1+1))
    }

    fun getDefaultEndDateStrYearMonth(): String{
        return formatDateFromDatePickerYearMonth(calendar.get(Calendar.YEAR),
        (calendar.get(Calendar.MONTH)+1))
    }

    /**
     * Unlike the year-month defaults, this passes Calendar.MONTH unchanged, so the start and end
     * share month and day and are exactly one year apart.
     */
    fun getDefaultStartDateStr(): String{
        return formatDateFromDatePicker(calendar.get(Calendar.YEAR)-1,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun getDefaultEndDateStr(): String{
        return formatDateFromDatePicker(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun getHistoryDataErrorMessage(): String {
        return context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)
    }

    fun getHistoryDataEmptyMessage(): String {
        return context.getString(R.string.mystar_leafpage_wallbox_charging_history_cell_empty_data_message)
    }

    fun getPickDateErrorMessage(): String {
        return context.getString(R.string.mystar_leafpage_wallbox_charging_history_time_confirmation_message)
    }
}
