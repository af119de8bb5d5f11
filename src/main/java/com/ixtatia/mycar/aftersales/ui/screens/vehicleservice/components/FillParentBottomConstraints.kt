package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints function to extend view to the parent sides and bottom.
 */
private object FillParentBottomConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        // Without a top link, the view keeps its measured height and is pinned to the parent
        // bottom.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
