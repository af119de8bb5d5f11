/*
 * Works like ConstrainBottomToRef, but anchors the element to the parent's bottom edge and can
 * hide it.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Pins a full-width, content-height element to the parent's bottom.
 */
class ConstrainToParentBottom(private val isSubLeafPage: Boolean = false) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            height = Dimension.wrapContent
            // With isSubLeafPage true the element is Gone and takes no space; the default of false
            // keeps it Visible.
            visibility = if (isSubLeafPage) Visibility.Gone else Visibility.Visible
        }
    }
}
