package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 *  RemeasureRequest is a custom implementation of () -> Unit to help
 *  trigger re-measure process in layouts.
 */
internal class RemeasureRequest(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Flipping the value changes state the measure policy reads, forcing a re-measure; knownDirty
     * marks the set for rebuild.
     */
    override fun invoke() {
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
