/*
 * Stretches the name row from the parent start to 8dp before the 50% guideline. In a 360dp parent
 * that is 0 to 172dp, and it is top-aligned by a zero vertical bias.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class UpsellingItemStartConstraints(
    private val guideLine50: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(guideLine50, 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            verticalBias = 0.0f
        }
    }
}
