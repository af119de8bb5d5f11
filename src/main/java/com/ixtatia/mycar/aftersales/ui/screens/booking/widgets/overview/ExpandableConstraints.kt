/*
 * Constraint block that places an element full width, with its content height, under whichever
 * overview is showing. It reads the shared expanded flag each time it is applied. Both branches
 * are the same except for the top anchor.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ExpandableConstraints(
    private val expandedOverviewRef: ConstrainedLayoutReference,
    private val collapsedOverviewRef: ConstrainedLayoutReference,
    private val isContentExpanded: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        // The flag is read when constraints are computed, so toggling it moves the element between
        // the two references.
        if (isContentExpanded.value) {
            with(ref) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(expandedOverviewRef.bottom)
                height = Dimension.wrapContent
                width = Dimension.matchParent
            }
        } else {
            with(ref) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(collapsedOverviewRef.bottom)
                height = Dimension.wrapContent
                width = Dimension.matchParent
            }
        }
    }
}
