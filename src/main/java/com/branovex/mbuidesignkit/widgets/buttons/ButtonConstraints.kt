/*
 * Packages a constrain block as a function object, usable wherever a `ConstrainScope` receiver
 * lambda is expected.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent

/** Stretches the constrained element over the bounds of [button]. */
internal class ButtonConstraints(
    private val button: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Height fills the button but can grow past it. For example, content wrapping to 60dp inside a
     * 48dp button gets 60dp, while width stays at the button's width.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(button.top)
        constrainScope.start.linkTo(button.start)
        constrainScope.end.linkTo(button.end)
        constrainScope.bottom.linkTo(button.bottom)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.fillToConstraints.atLeastWrapContent
    }
}
