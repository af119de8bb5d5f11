package com.branovex.mbuidesignkit.components.topappbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains an element between the parent's start and the start of the title.
 *
 * The element is vertically linked to the parent's top and bottom.
 *
 * @param titleBox A [ConstrainedLayoutReference] to the box containing the title.
 */
internal class TopAppBarTitleStartConstraints(private val titleBox: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            // Ending at the title's start keeps this element in the gap before the title; linking
            // top and bottom to the parent centres it vertically.
            end.linkTo(titleBox.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
