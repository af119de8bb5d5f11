/*
 * Links a composable to the parent on all four edges, with start and end inset by marginDefault,
 * so it centers vertically and fits inside the horizontal margins.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class SearchWidgetDefaultConstraints(
    private val marginDefault: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val startAnchor = constrainAs.start
        val endAnchor = constrainAs.end

        with(constrainAs) {
            top.linkTo(anchor = parent.top)
            startAnchor.linkTo(anchor = parent.start, margin = marginDefault)
            endAnchor.linkTo(anchor = parent.end, margin = marginDefault)
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
