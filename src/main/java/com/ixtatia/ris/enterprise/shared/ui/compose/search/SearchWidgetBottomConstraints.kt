/*
 * Constrains a composable, through a constrainAs block, to sit centered between the parent's sides
 * near its bottom edge; top is left unlinked, so it stays at the bottom.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class SearchWidgetBottomConstraints(
    private val marginSmall: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val startAnchor = constrainAs.start
        val endAnchor = constrainAs.end

        with(constrainAs) {
            startAnchor.linkTo(anchor = parent.start)
            endAnchor.linkTo(anchor = parent.end)
            // Margin lifts the element marginSmall above the parent's bottom.
            bottom.linkTo(anchor = parent.bottom, margin = marginSmall)
        }
    }
}
