/*
 * Builds a placement lambda. When the layout's placement phase runs it, the measurer positions the
 * given measurables using their already-measured placeables.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal fun ProductDetailContentLayoutPlacement(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: Map<Measurable, Placeable>,
) = { scope: Placeable.PlacementScope ->
    with(measurer) {
        scope.performLayout(measurables, placeableMap)
    }
}
