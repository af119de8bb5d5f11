/*
 * Places one layout element directly below the slider and stretches it across the horizontal span
 * of the scale. Because the class implements (ConstrainScope) -> Unit, an instance can be passed
 * where ConstraintLayout expects a constrainAs block.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5

internal class SliderConstraints(
    private val scale: ConstrainedLayoutReference,
    private val slider: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(scale.start)
        // Keeps an MBUnit_x1_5 gap between the slider's bottom edge and this element's top.
        constrainAs.top.linkTo(slider.bottom, margin = MBUnit_x1_5)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(scale.end)
        // Sets the width to the distance between scale.start and scale.end.
        constrainAs.width = Dimension.fillToConstraints
    }
}
