/*
 * Places already measured children through a ConstraintLayout measurer, as a placement block.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PlacementLayoutLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The measurer positions every measurable inside the given placement scope.
        with(measurer) { scope.performLayout(measurables) }
    }
}
