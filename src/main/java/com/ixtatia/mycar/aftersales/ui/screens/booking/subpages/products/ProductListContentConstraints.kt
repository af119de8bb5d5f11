/*
 * Constraint block that pins an element to its parent's bottom edge, spanning the parent's full
 * width while keeping its content's own height.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ProductListContentConstraints: (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints stretches the width to span exactly between the start and end
            // links, which here are the parent's edges.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
