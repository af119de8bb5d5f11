package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.constraintlayout.compose.ConstrainScope

object RoutinesLeafConstraints : (ConstrainScope) -> Unit {
    /**
     * Pins the element to the parent's bottom and centres it horizontally by linking both its
     * start and end edges.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
