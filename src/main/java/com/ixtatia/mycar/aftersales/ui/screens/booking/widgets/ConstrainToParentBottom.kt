package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Shared object because it holds no reference. It pins a full-width, content-height element to the
 * parent's bottom.
 */
object ConstrainToParentBottom :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start linkTo parent.start
            end linkTo parent.end
            bottom linkTo parent.bottom
            width = Dimension.matchParent
            height = Dimension.wrapContent
        }
    }
}
