/*
 * Models the rescheduling request lifecycle: not started, loading, succeeded with an appointment
 * flag, or failed.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

sealed class ReschedulingLoadingState {
    data object Uninitialized : ReschedulingLoadingState()
    data object Loading : ReschedulingLoadingState()
    /**
     * The flag defaults to false, so a plain Success() means no appointment was rescheduled.
     */
    data class Success(val rescheduledAppointment: Boolean = false) : ReschedulingLoadingState()
    data object Error : ReschedulingLoadingState()
}
