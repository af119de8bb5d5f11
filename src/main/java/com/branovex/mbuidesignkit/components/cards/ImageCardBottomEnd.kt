package com.branovex.mbuidesignkit.components.cards

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A [ConstrainScope] block that positions the composable at the bottom end of the parent.
 */
internal val ImageCardBottomEnd: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
