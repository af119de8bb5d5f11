package com.branovex.mbuidesignkit.components.topappbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains an element between the navigation icon box and the action icon box.
 *
 * The element is vertically linked to the parent's top and bottom and fills the
 * horizontal space between the two icon boxes.
 *
 * @param navigationIconBox A [ConstrainedLayoutReference] to the box containing the navigation icon.
 * @param actionIconBox A [ConstrainedLayoutReference] to the box containing the action icon.
 */
internal class TopAppBarIconsConstraints(
    private val navigationIconBox: ConstrainedLayoutReference,
    private val actionIconBox: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The start and end anchors are the icon boxes, not the parent, so the element never
            // overlaps either icon.
            start.linkTo(navigationIconBox.end)
            end.linkTo(actionIconBox.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Without fillToConstraints the element would keep its own width and be centred
            // between the two boxes. With it, the width spans exactly the gap, and shrinks if the
            // icon boxes grow.
            width = Dimension.fillToConstraints
        }
    }
}
