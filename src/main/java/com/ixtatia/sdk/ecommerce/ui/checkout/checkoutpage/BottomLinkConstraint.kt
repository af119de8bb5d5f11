/*
 * Pins a composable's bottom edge to its parent's bottom, as a reusable ConstraintLayout
 * constraint block.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.constraintlayout.compose.ConstrainScope

object BottomLinkConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
