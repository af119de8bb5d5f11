/*
 * Shared, stateless constraint block that pins an element to the parent's top and stretches it
 * between the parent's start and end; it has no bottom link, so the element keeps its own height.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.constraintlayout.compose.ConstrainScope

internal object StepsTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
