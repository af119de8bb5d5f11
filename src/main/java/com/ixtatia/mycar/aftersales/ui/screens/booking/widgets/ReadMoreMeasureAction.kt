/*
 * Runs the placement step as a function object: given a placement scope, it passes the stored
 * measurables and their measured placeables to the measurer, which positions them.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ReadMoreMeasureAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any?, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
