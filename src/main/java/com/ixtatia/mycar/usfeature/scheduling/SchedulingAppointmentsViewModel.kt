package com.ixtatia.mycar.usfeature.scheduling

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Groups consecutive slots by the date in their own offset, keeping input order; e.g. [d1 10:00,
 * d1 11:00, d2 09:00] gives {d1: [10:00, 11:00], d2: [09:00]}.
 */
fun List<OffsetDateTime>.mapDatesToTimeSlots(): Map<LocalDate, List<OffsetDateTime>> {
    return LinkedHashMap<LocalDate, List<OffsetDateTime>>().apply {
        var lastDate = this@mapDatesToTimeSlots.firstOrNull()?.toLocalDate()
        // An empty list skips the loop and returns an empty map.
        lastDate?.let {
            this@mapDatesToTimeSlots.forEach {
                val currentDate = it.toLocalDate()
                // A date that reappears after a different date starts a new list, replacing its
                // earlier slots.
                if (lastDate == currentDate) {
                    this[currentDate] = this[currentDate]?.plus(it) ?: listOf(it)
                } else {
                    lastDate = currentDate
                    this[currentDate] = listOf(it)
                }
            }
        }
    }
}
