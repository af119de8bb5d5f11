package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints used to set view above [bottomView].
 *
 * @constructor constructor for [ConstraintsAboveBottomViewAlt].
 * @property bottomView view specifying to which view to attach current view bottom.
 */
private class ConstraintsAboveBottomViewAlt(
    private val bottomView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // No top constraint is set, so the measured height is kept and the view's bottom rests on
        // bottomView's top.
        constrainAs.bottom.linkTo(bottomView.top)
    }
}
