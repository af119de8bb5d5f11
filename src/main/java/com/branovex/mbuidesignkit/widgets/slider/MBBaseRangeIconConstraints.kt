/*
 * Constrains the slider box to sit between an icon's end and the parent's end, pinned to the
 * parent's top.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMostWrapContent
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5

internal class MBBaseRangeIconConstraints(
    private val icon: ConstrainedLayoutReference
) {
    operator fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        start.linkTo(icon.end, MBUnit_x1_5)
        // Fills the space left after the icon and its margin, but never grows wider than the
        // content's wrapped width.
        width = Dimension.fillToConstraints.atMostWrapContent
    }
}
