/*
 * Outcomes reported to the scheduling UI: booking done, booking failed with an error type, or data
 * loading failed.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

sealed class ServiceSchedulingUiEvent {
    data object BookingComplete : ServiceSchedulingUiEvent()
    data class BookingError(val errorType: ErrorType) : ServiceSchedulingUiEvent()
    data object DataLoadError : ServiceSchedulingUiEvent()
}
