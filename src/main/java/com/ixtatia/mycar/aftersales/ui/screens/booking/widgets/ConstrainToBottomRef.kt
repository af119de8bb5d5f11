/*
 * Constraint block that stretches an element across the parent's full width and places its bottom
 * edge against the top of bottomRef.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToBottomRef(private val bottomRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking to bottomRef.top rather than parent.bottom stacks this element directly
            // above that reference.
            bottom.linkTo(bottomRef.top)
            width = Dimension.matchParent
            height = Dimension.wrapContent
        }
    }
}
