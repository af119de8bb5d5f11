/*
 * Represents opening status as a closed set of four cases, where only ClosedUntil carries a value,
 * an OffsetDateTime.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import org.threeten.bp.OffsetDateTime

sealed class OpeningHoursState {
    object Unknown : OpeningHoursState()
    object Closed : OpeningHoursState()
    object Open : OpeningHoursState()
    data class ClosedUntil(val offsetDateTime: OffsetDateTime) : OpeningHoursState()
}
