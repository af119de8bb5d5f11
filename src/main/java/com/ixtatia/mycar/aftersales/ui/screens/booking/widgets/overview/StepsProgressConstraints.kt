/*
 * Constraint block that stretches an element full width from the bottom of the given reference
 * down to the parent's bottom.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StepsProgressConstraints(private val stepsProgressRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(stepsProgressRef.bottom)
            bottom.linkTo(parent.bottom)
            // fillToConstraints sets the height to the space left between those two anchors.
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }
    }
}
