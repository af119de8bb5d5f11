package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class ConstrainToParentBottom(private val isSubLeafPage: Boolean) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            height = Dimension.wrapContent
            // On sub-leaf pages the element is Gone and takes no space. Otherwise it stays
            // anchored full width at the parent's bottom.
            visibility = if (isSubLeafPage) Visibility.Gone else Visibility.Visible
        }
    }
}
