/*
 * Measures and places the constraint layout's children by handing them, with the inline constraint
 * set, to a Measurer2. measure() builds a fresh placeable map and lets performMeasure fill it and
 * return the layout size. It then places the children with performLayout, using that same map.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class OabConstraintMeasurePolicy(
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
        // Created anew on each pass; performMeasure fills it and performLayout reads it, so both
        // calls must share this map.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a remeasure
        contentTracker.value

        val optimizationLevel = optimizationLevel

        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a remeasure
        remeasureRequesterState.value
        // The layout takes exactly the size the measurer computed.
        return layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
