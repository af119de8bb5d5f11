package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints used to set view above [bottomView].
 *
 * @constructor constructor for [ConstraintsAboveBottomView].
 * @property bottomView view specifying to which view to attach current view bottom.
 **/
private class ConstraintsAboveBottomView(
    private val bottomView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With no top link, the view keeps its own height and sits directly above bottomView,
        // centred horizontally in the parent.
        constrainAs.bottom.linkTo(bottomView.top)
    }
}
