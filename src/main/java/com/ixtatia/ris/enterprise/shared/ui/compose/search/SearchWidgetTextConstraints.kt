/*
 * Places a composable between the parent's top and the top of the element held by textRef,
 * centered horizontally, so it stacks directly above that element.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SearchWidgetTextConstraints(
    private val marginSmall: Dp,
    private val textRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val startAnchor = constrainAs.start
        val endAnchor = constrainAs.end

        with(constrainAs) {
            // Only the top edge gets marginSmall; the bottom meets textRef's top with no gap.
            top.linkTo(anchor = parent.top, margin = marginSmall)
            startAnchor.linkTo(anchor = parent.start)
            endAnchor.linkTo(anchor = parent.end)
            bottom.linkTo(anchor = textRef.top)
        }
    }
}
