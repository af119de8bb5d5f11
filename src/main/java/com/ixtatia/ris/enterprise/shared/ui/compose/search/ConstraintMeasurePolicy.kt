/*
 * Measure policy for a constraint layout. The Measurer2 measures the children against the
 * constraint set and returns the layout size. A ConstraintPlacement built from the same measurer,
 * children and map then places them. Reading the two states inside measure makes any write to them
 * trigger a remeasure.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map on each pass is handed to both performMeasure and the placement lambda, so
        // placement uses this pass's entries.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()

        // Read the states so that their changes trigger a remeasure
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )
        // ConstraintRemeasureRequest flips this flag, so reading it here is enough to invalidate
        // this pass.
        remeasureRequesterState.value
        return layout(size.width, size.height, ConstraintPlacement(measurer, measurables, placeableMap))
    }
}
