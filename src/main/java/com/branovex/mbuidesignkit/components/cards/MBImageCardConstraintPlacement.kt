/*
 * Runs the placement step of a constraint layout: inside a placement scope, the Measurer positions
 * the given measurables.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MBImageCardConstraintPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit{
    override fun invoke(measurerPlacement: Placeable.PlacementScope) {
        // with(measurer) brings performLayout, a PlacementScope extension declared in Measurer,
        // into scope.
        with(measurer) { measurerPlacement.performLayout(measurables) }
    }

}
