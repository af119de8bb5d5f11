/*
 * Constraint block for a view placed after a prefix view. It is linked to the parent's top and
 * bottom and starts at the prefix's end edge.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PrefixViewConstraints(private val prefixView: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // run makes top, bottom, start, width and parent resolve against this ConstrainScope.
        constrainAs.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(prefixView.end)
            width = Dimension.fillToConstraints
        }
    }

}
