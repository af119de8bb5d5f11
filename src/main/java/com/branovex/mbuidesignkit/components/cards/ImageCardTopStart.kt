package com.branovex.mbuidesignkit.components.cards

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A [ConstrainScope] block that positions the composable at the top start of the parent.
 */
internal val ImageCardTopStart: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
