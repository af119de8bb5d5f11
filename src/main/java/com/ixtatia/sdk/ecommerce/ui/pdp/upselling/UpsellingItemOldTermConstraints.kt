/*
 * Confines the old-term text to the band between the 50% and 75% guidelines, with 8dp inset on
 * each side. In a 360dp parent that is 188dp to 262dp, a 74dp width, and it stays top-aligned
 * through a zero vertical bias.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class UpsellingItemOldTermConstraints(
    private val guideLine50: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guideLine75: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(guideLine50, 8.dp)
            end.linkTo(guideLine75, 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            verticalBias = 0.0f
        }
    }
}
