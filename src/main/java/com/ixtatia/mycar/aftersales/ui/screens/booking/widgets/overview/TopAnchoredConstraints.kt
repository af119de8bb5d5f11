/*
 * Stateless constraint block that pins an element to the parent's top with its content height.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object TopAnchoredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            height = Dimension.wrapContent
            // Width spans the start-to-end links to the parent.
            width = Dimension.fillToConstraints
        }
    }
}
