/*
 * Pins a constrained element to the parent's top and start edges, with no margins.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.constraintlayout.compose.ConstrainScope

private object MBBaseRangeParentAnchors {
    operator fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
