package com.ixtatia.mbappfamily.views.monthpicker

/** Told the month the user picked ([month] as in Calendar.MONTH, January is 0). */
fun interface MonthPickerListener {
    fun onDateSelected(year: Int, month: Int)
}
