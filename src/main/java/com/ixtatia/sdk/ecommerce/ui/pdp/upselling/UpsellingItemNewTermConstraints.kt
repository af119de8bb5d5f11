/*
 * Places the new-term text 8dp after the 75% guideline and stretches it to the parent end. It is
 * linked to the parent's top and bottom, and a vertical bias of zero keeps it at the top when it
 * is shorter than the row.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class UpsellingItemNewTermConstraints(
    private val guideLine75: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(guideLine75, 8.dp)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            verticalBias = 0.0f
        }
    }
}
