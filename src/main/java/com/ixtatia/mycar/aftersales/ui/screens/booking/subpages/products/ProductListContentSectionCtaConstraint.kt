/*
 * Constraint block that stretches the CTA action bar across the parent's full width and rests its
 * bottom on the CTA container's top. Its height wraps its content, so the bar grows upward from
 * that edge.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ProductListContentSectionCtaConstraint(
    private val ctaContainer: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(
            anchor = parent.start
        )
        end.linkTo(
            anchor = parent.end
        )
        bottom.linkTo(
            anchor = ctaContainer.top
        )
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
