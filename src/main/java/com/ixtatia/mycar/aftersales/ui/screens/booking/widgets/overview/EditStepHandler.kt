/*
 * Forwards the chosen step to the edit callback first, then collapses the overview by clearing the
 * shared expanded flag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState

class EditStepHandler(
    private val onEditStep: (OabOverviewStep) -> Unit,
    private val isContentExpanded: MutableState<Boolean>
) : (OabOverviewStep) -> Unit {
    override fun invoke(stepToEdit: OabOverviewStep) {
        onEditStep(stepToEdit)
        isContentExpanded.value = false
    }
}
