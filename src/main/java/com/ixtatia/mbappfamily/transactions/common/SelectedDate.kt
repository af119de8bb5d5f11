/*
 * Pairs a year with a month; isEqualTo matches both fields exactly.
 */
package com.ixtatia.mbappfamily.transactions.common

data class SelectedDate(val year: Int, val month: Int) {
    fun isEqualTo(year: Int, month: Int): Boolean {
        return this.year == year && this.month == month
    }
}
