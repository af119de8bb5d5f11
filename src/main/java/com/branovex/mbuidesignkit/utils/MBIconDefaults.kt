package com.branovex.mbuidesignkit.utils

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Factory of the kit's [MBIcon]s.
 */
object MBIconDefaults {

    /**
     * An icon drawn from a drawable resource; a null tint keeps the default content colour.
     */
    fun iconResource(
        @DrawableRes id: Int,
        contentDescription: String = EMPTY_STRING,
        modifier: Modifier = Modifier,
        tint: Color? = null,
    ): Drawable = Drawable(id, modifier, contentDescription, tint)

    /**
     * An icon drawn from an image vector.
     */
    fun iconResource(
        id: ImageVector,
        contentDescription: String = EMPTY_STRING,
        modifier: Modifier = Modifier,
        tint: Color? = null,
    ): Vector = Vector(id, modifier, contentDescription, tint)
}
