/*
 * Constraint block for the product list, whose shape depends on the keyboard state read each time
 * it is invoked. Both branches span the parent's width from its top edge. Only the closed branch
 * also links the bottom to the CTA container and stretches the height to fill that span.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.screen.utils.KeyboardVisibility

// With the keyboard open the list only wraps its content; otherwise it fills the space above the CTA container.
internal class ProductListContentSectionKeyboardConstraint(
    private val ctaContainer: ConstrainedLayoutReference,
    private val keyboardVisibility: State<KeyboardVisibility>
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        // Only OPEN takes this branch; any other value falls through to the closed layout.
        if (keyboardVisibility.value == KeyboardVisibility.OPEN) {
            top.linkTo(
                anchor = parent.top
            )
            start.linkTo(
                anchor = parent.start
            )
            end.linkTo(
                anchor = parent.end
            )
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            // Returning early skips the bottom link to ctaContainer, which is faded out while the
            // keyboard is open.
            return
        }
        top.linkTo(
            anchor = parent.top
        )
        bottom.linkTo(
            anchor = ctaContainer.top
        )
        start.linkTo(
            anchor = parent.start
        )
        end.linkTo(
            anchor = parent.end
        )
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
