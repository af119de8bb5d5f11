/*
 * Places the laid-out children of a constraint layout: the stored measurer, measurables and
 * placeable map are handed to measurer.performLayout inside whichever placement scope invokes this
 * lambda.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class LeafPageWithStatusViewPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
