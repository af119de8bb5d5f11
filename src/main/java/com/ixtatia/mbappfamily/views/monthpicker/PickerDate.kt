package com.ixtatia.mbappfamily.views.monthpicker

import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import java.util.Calendar
import java.util.Date

/**
 * Day and time are dropped; comparisons use year and month only.
 */
data class PickerDate(val year: Int, val month: Int) {
    companion object {
        /**
         * A null date becomes PickerDate(0, 0), which is before any date from year 1 on, so
         * isAfter(null) is true for those.
         */
        fun fromDate(date: Date?): PickerDate {
            return date?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it

                // Month comes from Calendar.MONTH, so January is 0.
                PickerDate(
                    year = calendar.get(Calendar.YEAR),
                    month = calendar.get(Calendar.MONTH)
                )
            } ?: PickerDate(0, 0)
        }

        fun fromSelectedDate(selectedDate: SelectedDate) = PickerDate(selectedDate.year, selectedDate.month)
    }

    /**
     * Creates a [PickerDate] from the given [date] and checks whether this pickerDate is before this date or not.
     */
    fun isBefore(date: Date?): Boolean {
        val otherPickerDate = fromDate(date)
        return this.isBefore(otherPickerDate)
    }

    /**
     * @return whether this pickerDate is before the other pickerDate or not.
     */
    private fun isBefore(otherPickerDate: PickerDate): Boolean {
        // The year decides first: (2024, 0) is not before (2023, 11).
        return this.year < otherPickerDate.year || (this.year == otherPickerDate.year && this.month < otherPickerDate.month)
    }

    /**
     * Creates a [PickerDate] from the given [date] and checks whether this pickerDate is after this date or not.
     */
    fun isAfter(date: Date?): Boolean {
        val otherPickerDate = fromDate(date)
        return this.isAfter(otherPickerDate)
    }

    /**
     * @return whether this pickerDate is after the other pickerDate or not.
     */
    private fun isAfter(otherPickerDate: PickerDate): Boolean {
        return this.year > otherPickerDate.year || (this.year == otherPickerDate.year && this.month > otherPickerDate.month)
    }
}
