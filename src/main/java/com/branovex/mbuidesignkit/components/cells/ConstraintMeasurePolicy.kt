/*
 * Measures and places the children from the inline ConstraintLayout set through the given
 * Measurer. This policy reads contentTracker and remeasureRequester inside measure, so it is
 * subscribed to both states. The write in AccordionHeaderContent and the toggle in
 * RemeasureRequest can each cause a new measure.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * ConstraintMeasurePolicy is a custom implementation of androidx.compose.ui.layout.MeasurePolicy
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // read so that content changes trigger a re-measure
        val tracker = contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // read so that a change of the requester triggers a re-measure
        val requester = remeasureRequester.value
        // The layout uses the size that performMeasure returned, and placement uses the measurer's
        // state from the measure just done.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
