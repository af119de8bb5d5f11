package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object RoutinesLeafConstraints : (ConstrainScope) -> Unit {
    /**
     * Pins the single leaf to all four parent edges, so it is centred horizontally by linking both
     * its start and end edges.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Height fills the span between the top and bottom links; width keeps its default.
        constrainScope.height = Dimension.fillToConstraints
    }
}
