package com.branovex.mbuidesignkit.components.topappbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains an element between the end of the title and the parent's end.
 *
 * The element is vertically linked to the parent's top and bottom.
 *
 * @param titleBox A [ConstrainedLayoutReference] to the box containing the title.
 */
internal class TopAppBarTitleEndConstraints(private val titleBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Starting at the title's end keeps this element in the gap after the title; linking
            // top and bottom to the parent centres it vertically.
            start.linkTo(titleBox.end)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
