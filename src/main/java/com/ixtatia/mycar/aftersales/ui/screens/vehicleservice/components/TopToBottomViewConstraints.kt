package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints used to link the top of view to the parent and its bottom to [bottomView],
 * filling the height in between.
 *
 * @constructor constructor for [TopToBottomViewConstraints].
 * @param bottomView view to link view bottom.
 */
private class TopToBottomViewConstraints(
    private val bottomView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(bottomView.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The height stretches between the parent top and the top of bottomView, which needs both
        // vertical links set above.
        constrainAs.height = Dimension.fillToConstraints
    }
}
