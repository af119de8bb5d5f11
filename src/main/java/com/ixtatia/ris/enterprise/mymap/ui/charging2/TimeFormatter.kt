package com.ixtatia.ris.enterprise.mymap.ui.charging2

import java.time.ZonedDateTime

/**
 * Formats the end of a charging point reservation for display.
 */
interface TimeFormatter {

    fun convertToRange(endReservationTime: ZonedDateTime): String

    fun convertToUntilFormat(endReservationTime: ZonedDateTime?): String
}
