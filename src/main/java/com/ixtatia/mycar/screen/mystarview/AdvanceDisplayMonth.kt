/*
 * Moves the shown month forward by one; plusMonths clamps the day, so Jan 31 becomes Feb 28 or 29.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal fun advanceDisplayMonth(dateState: MutableState<LocalDate>) {
    val currentDisplayMonth = dateState.value
    val newDisplayMonth = currentDisplayMonth.plusMonths(1)
    dateState.value = newDisplayMonth
}
