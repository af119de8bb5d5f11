/*
 * Constraint block for the top content area. The expanded flag is read each time the block runs.
 * When expanded, the area is placed a fixed distance below the parent top. When collapsed, it is
 * placed below the steps progress indicator. In both cases it fills the width and the space down
 * to the parent bottom.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ExpandedContentConstraints(
    private val stepsProgressRef: ConstrainedLayoutReference,
    private val isContentExpandedState: MutableState<Boolean>
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        if (isContentExpandedState.value)
            constrainScope.apply {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Expanded: the top ignores the progress indicator and sits 92 dp below the parent
                // top.
                top.linkTo(parent.top, margin = 92.dp)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
        else
            constrainScope.apply {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Collapsed: the area starts at the bottom edge of the progress indicator, so it
                // moves with that indicator.
                top.linkTo(stepsProgressRef.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
    }
}
