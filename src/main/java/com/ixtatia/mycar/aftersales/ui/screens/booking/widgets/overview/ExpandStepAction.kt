/*
 * Click handler that marks the step content as expanded and then tells the caller which step was
 * expanded.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState

internal class ExpandStepAction(
    private val onExpand: (OabOverviewStep) -> Unit,
    private val currentStep: OabOverviewStep,
    private val isContentExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The state is set before the callback runs, so the callback already sees the expanded
        // state.
        isContentExpandedState.value = true
        onExpand(currentStep)
    }
}
