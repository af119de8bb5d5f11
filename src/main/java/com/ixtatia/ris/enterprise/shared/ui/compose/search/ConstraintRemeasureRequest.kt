package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Forces a new layout. Flipping the boolean changes the state the measure policy reads, whatever
 * its current value.
 */
class ConstraintRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Toggle the state to request a remeasure
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        // Mark the constraint set dirty so it is applied again
        constraintSet.knownDirty = true
    }
}
