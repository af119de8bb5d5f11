package com.ixtatia.mycar.screen.mystarview

import androidx.compose.runtime.MutableState
import java.time.LocalDate

/**
 * Moves the shown month back by one; minusMonths clamps the day, so Mar 31 becomes Feb 28 or 29.
 */
internal fun retreatDisplayMonth(dateState: MutableState<LocalDate>) {
    val currentDisplayMonth = dateState.value
    val newDisplayMonth = currentDisplayMonth.minusMonths(1)
    dateState.value = newDisplayMonth
}
