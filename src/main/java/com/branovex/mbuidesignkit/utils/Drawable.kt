/*
 * Wraps a drawable resource id with a modifier, content description and optional tint as an
 * MBIcon, so it can be drawn anywhere an icon is accepted.
 */
package com.branovex.mbuidesignkit.utils

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * An MBIcon backed by a vector or bitmap drawable resource
 */
data class Drawable internal constructor(
    @DrawableRes val drawableRes: Int,
    override val modifier: Modifier,
    override val contentDesc: String,
    override val tint: Color?
) : MBIcon {
    /**
     * Must be called during composition, because painterResource is itself composable and loads
     * the resource as a vector or bitmap painter.
     */
    @Composable
    override fun getPainterResource(): Painter {
        return painterResource(id = drawableRes)
    }
}
