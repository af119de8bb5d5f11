/*
 * Places measured children by running the Measurer's performLayout over the given measurables
 * inside the placement scope it receives.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MBPrimaryButtonPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        p1: Placeable.PlacementScope
    ) {
        with(measurer) { p1.performLayout(measurables) }
    }
}
