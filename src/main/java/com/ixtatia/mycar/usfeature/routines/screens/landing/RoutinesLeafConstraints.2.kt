package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the single leaf to all four parent edges.
 */
internal object RoutinesLeafConstraints : (ConstrainScope) -> Unit {
    override fun invoke(leaf: ConstrainScope) {
        leaf.top.linkTo(leaf.parent.top)
        leaf.bottom.linkTo(leaf.parent.bottom)
        leaf.start.linkTo(leaf.parent.start)
        leaf.end.linkTo(leaf.parent.end)
        // Height fills the span between the top and bottom links; width keeps its default.
        leaf.height = Dimension.fillToConstraints
    }
}
