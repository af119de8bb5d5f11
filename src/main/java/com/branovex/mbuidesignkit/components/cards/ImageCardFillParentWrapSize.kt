package com.branovex.mbuidesignkit.components.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * A [ConstrainScope] block that centers the composable in the parent and prefers wrapping its content.
 */
internal val ImageCardFillParentWrapSize: ConstrainScope.() -> Unit = {
    linkTo(parent.top, parent.bottom)
    linkTo(parent.start, parent.end)
    width = Dimension.preferredWrapContent
    height = Dimension.preferredWrapContent
}
