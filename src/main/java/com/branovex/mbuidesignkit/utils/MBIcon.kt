package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon of the kit: a drawable resource ([Drawable]) or an image vector ([Vector]), with the
 * modifier, content description and tint that [ShowIcon] applies.
 */
interface MBIcon {
    val modifier: Modifier
    val contentDesc: String
    val tint: Color?

    @Composable
    fun getPainterResource(): Painter
}
