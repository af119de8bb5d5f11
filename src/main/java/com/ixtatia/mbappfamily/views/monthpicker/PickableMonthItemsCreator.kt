/*
 * Builds one item per calendar month by stepping a Calendar from the minimum month to the maximum.
 */
package com.ixtatia.mbappfamily.views.monthpicker

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The month items from [minimumDate] to [maximumDate], both included, each titled with its month's name. */
internal object PickableMonthItemsCreator {

    fun createItems(
        context: Context,
        minimumDate: PickerDate,
        maximumDate: PickerDate,
        monthSelectionListener: PickableMonthItem.SelectionListener
    ): List<PickableMonthItem> {
        // "MMMM" gives the full month name in the default locale, such as "March" in English.
        val format = SimpleDateFormat("MMMM", Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            // clear resets all fields, and day 1 lets adding months never spill into the next
            // month, as stepping from January 31 would.
            clear()
            set(minimumDate.year, minimumDate.month, 1)
        }
        val items = mutableListOf<PickableMonthItem>()
        // Months are compared as year*12+month. From November 2023 (24286) to February 2024
        // (24289) this gives four items. A minimum after the maximum gives an empty list.
        while (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) <= maximumDate.year * 12 + maximumDate.month) {
            items += PickableMonthItem(
                context,
                format.format(calendar.time),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                monthSelectionListener
            )
            // add rolls December over into January of the next year.
            calendar.add(Calendar.MONTH, 1)
        }
        return items
    }
}
