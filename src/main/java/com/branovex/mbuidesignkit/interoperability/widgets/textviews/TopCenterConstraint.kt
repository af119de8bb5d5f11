package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint block that aligns views to the top center
 * of the parent layout. It constrains the top of the target view to the top of the
 * parent layout and horizontally centers it within the parent.
 */
private val TopCenterConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    centerHorizontallyTo(parent)
}
