/*
 * Measures and places the constraint layout's children by delegating both steps to the measurer.
 * Each pass first fills a placeables map through performMeasure, then sizes the layout to the
 * result and hands that same map to performLayout inside the placement block.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

@Suppress("LongParameterList")
private class RoutinesConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<ConstraintSet?>,
) : MeasurePolicy {
    /**
     * Reads [contentTracker] and [remeasureRequesterState] so that changes to them trigger a remeasure.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map on every pass keeps placeables from an earlier measure out of this layout.
        val placeables = mutableMapOf<Measurable, Placeable>()

        contentTracker.value

        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel,
            )
        remeasureRequesterState.value
        // Placement is deferred to this block, so performLayout runs in the placement phase with
        // the placeables measured just above.
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
