/*
 * Centers the snackbar between the parent's edges with its bottom on the CTA container's top.
 * Width and height keep the default wrap-content, so the snackbar sizes to its content.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProductListContentSectionSnackbarConstraint(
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
    }
}
