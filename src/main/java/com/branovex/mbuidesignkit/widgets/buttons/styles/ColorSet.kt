package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.ui.graphics.Color

/**
 * The colours of one part of a button in its states: at rest ([default]), pressed (null keeps the
 * resting colour) and disabled.
 */
class ColorSet(
    resting: Color,
    val pressed: Color?,
    val disabled: Color,
) {
    val default: Color = resting
}
