/*
 * Serves as a layout's placement lambda: when invoked, it hands the stored measurables and their
 * already-measured placeables to the measurer, which places them in the given scope.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class RoutinesLeafPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(it: Placeable.PlacementScope) {
        measurer.performLayout(it, measurables, placeableMap)
    }
}
