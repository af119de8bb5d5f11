/*
 * Wires the reschedule bottom button so that a click asks the rescheduling view model to apply the
 * update.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.launch

@Composable
private fun RescheduleBodyUI(serviceReschedulingAppointmentViewModel: RescheduleAppointmentsViewModel) {
    val coroutineScope = rememberCoroutineScope()
    RescheduleBottomActionButtons(
        onRescheduleClick = {
            coroutineScope.launch {
                serviceReschedulingAppointmentViewModel.onUpdateClicked()
            }
        },
    )
}
