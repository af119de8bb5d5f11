/*
 * Places measured children by handing them to a ConstraintLayout Measurer's performLayout inside a
 * placement scope.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

private class MBBaseRangeLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) {
    operator fun invoke(scope: Placeable.PlacementScope) = with(measurer) { scope.performLayout(measurables) }
}
