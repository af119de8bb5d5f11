/*
 * Places a scale directly below the slider, inset from both slider edges by scaleMargin.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

private class MBBaseRangeScaleConstraints(
    private val slider: ConstrainedLayoutReference,
    private val scaleMargin: Dp
) {
    operator fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(slider.start, scaleMargin)
        end.linkTo(slider.end, scaleMargin)
        top.linkTo(slider.bottom)
        // Width comes from the start and end links, so it equals the slider width minus twice
        // scaleMargin.
        width = Dimension.fillToConstraints
    }
}
