/*
 * Serves as a placement block that defers positioning to the measurer's performLayout, passing the
 * measured children and their placeables, any of which may be null.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class TimeslotsPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
