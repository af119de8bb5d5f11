/*
 * Groups everything the scheduling footer renders: the current draft and step, and the button's
 * state and action.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

data class FooterUiState(
    val draftAppointment: DraftAppointment,
    val currentStep: ServiceSchedulingStep,
    val buttonState: FooterButtonState,
    val buttonAction: FooterButtonAction
)
