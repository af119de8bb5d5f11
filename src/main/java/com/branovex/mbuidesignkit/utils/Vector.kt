/*
 * Wraps an ImageVector as an MBIcon, carrying its modifier, content description and optional tint,
 * and turns the vector into a painter when composed.
 */
package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

data class Vector(
    val vector: ImageVector,
    override val modifier: Modifier,
    override val contentDesc: String,
    override val tint: Color?,
) : MBIcon {
    @Composable
    override fun getPainterResource(): Painter = rememberVectorPainter(vector)
}
