package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ContentRowConstraint(
    private val contentRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            /**
             * Constrains the top of the content to the bottom of Content Row, allowing text
             * to be below the content row
             */
            top.linkTo(contentRow.bottom)
            // The horizontal position follows the parent, not the content row, so the text stays
            // centred even if the row sits off-centre.
            centerHorizontallyTo(parent)
        }
    }
}
