package com.branovex.mbuidesignkit.components.cards

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A [ConstrainScope] block that centers the composable in the parent.
 */
internal val ImageCardFillParent: ConstrainScope.() -> Unit = {
    linkTo(parent.top, parent.bottom)
    linkTo(parent.start, parent.end)
}
