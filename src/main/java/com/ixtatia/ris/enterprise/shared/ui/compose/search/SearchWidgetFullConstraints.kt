/*
 * A single shared constrainAs block, holding no state, that links all four edges of a composable
 * to the parent with no margins, centering it in the parent.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.constraintlayout.compose.ConstrainScope

private object SearchWidgetFullConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val startAnchor = constrainAs.start
        val endAnchor = constrainAs.end

        with(constrainAs) {
            startAnchor.linkTo(anchor = parent.start)
            endAnchor.linkTo(anchor = parent.end)
            bottom.linkTo(anchor = parent.bottom)
            top.linkTo(anchor = parent.top)
        }
    }
}
