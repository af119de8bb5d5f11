/*
 * Placement lambda passed to layout(): when Compose places the children, the Measurer2 positions
 * them using the same measurables and placeable map from the measure pass.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
