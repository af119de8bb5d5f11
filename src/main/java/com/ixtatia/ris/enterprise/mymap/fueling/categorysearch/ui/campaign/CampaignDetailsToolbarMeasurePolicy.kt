/*
 * Measures and places the toolbar's children through a Measurer2, using the inline constraint set
 * and the optimisation level. The content tracker written by CampaignDetailsToolbarContent and the
 * remeasure state are both read during measure, so a change to either one invalidates this pass.
 * performMeasure fills the placeables map, and performLayout consumes it inside the layout block.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class CampaignDetailsToolbarMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureResult: MeasureResult
        // A new map on every pass keeps placeables from an earlier measure out of this layout.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        // Read so that remeasure requests are observed
        remeasureRequesterState.value
        // Reports exactly the size the measurer computed and leaves placement to the layout block.
        measureResult = layout(
            size.width,
            size.height
        ) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
        return measureResult
    }
}
