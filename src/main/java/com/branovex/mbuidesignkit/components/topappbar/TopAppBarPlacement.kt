package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement step of the top app bar's constraint layout.
 *
 * The [measurer] lays out the [measurables] within the given placement scope.
 *
 * @param measurer The [Measurer] responsible for laying out the elements.
 * @param measurables The list of [Measurable] elements to be arranged.
 */
internal class TopAppBarPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is an extension on Measurer that needs a PlacementScope receiver, so both
        // scopes must be active here; it places the measurables using positions the measurer has
        // already computed.
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
