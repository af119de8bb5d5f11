/*
 * Wraps a layout's placement step as a function value. The placement scope it receives is
 * forwarded to Measurer2.performLayout together with the stored measurables and their already
 * measured placeables.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class CollectDeliverPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
