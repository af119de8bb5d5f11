/*
 * Listens for cancellation results from the scheduler view model, closing the screen on success
 * and recording a cancellation error otherwise.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerAppointmentViewModel

@Composable
internal fun ServiceAppointmentScreen(
    serviceSchedulerAppointmentViewModel: ServiceSchedulerAppointmentViewModel,
    onClose: () -> Unit,
) {
    // Holds which error popup applies, with null meaning none, and is remembered across
    // recompositions.
    var errorPopup by remember { mutableStateOf<ErrorPopupType?>(null) }

    // With a Unit key, collection starts once on entering the composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        serviceSchedulerAppointmentViewModel.serviceCancellationSuccessFlow.collect { isCancelled ->
            if (isCancelled) {
                onClose()
            } else {
                errorPopup = ErrorPopupType.CANCELLATION
            }
        }
    }
}
