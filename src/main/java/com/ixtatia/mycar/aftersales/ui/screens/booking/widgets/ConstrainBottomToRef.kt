/*
 * Constraint block, passed as a (ConstrainScope) -> Unit, that stretches an element across the
 * parent and stacks it directly above the given reference.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBottomToRef(private val bottomRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The bottom edge sits on the reference's top edge, so the element ends where the
            // reference begins.
            bottom.linkTo(bottomRef.top)
            width = Dimension.matchParent
            height = Dimension.wrapContent
        }
    }
}
