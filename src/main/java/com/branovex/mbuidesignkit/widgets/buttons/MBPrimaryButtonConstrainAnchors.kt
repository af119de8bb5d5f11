/*
 * Pins an element to all four parent edges. Its width fills that span but never drops below its
 * wrapped content size.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent

internal object MBPrimaryButtonConstrainAnchors : Function1<ConstrainScope, Unit> {
    override fun invoke(
        p1: ConstrainScope
    ) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        // Linking both top and bottom with the default bias centers the element vertically.
        p1.bottom.linkTo(p1.parent.bottom)
        p1.width = Dimension.fillToConstraints.atLeastWrapContent
    }

}
