@file:JvmName("ShapesKt")

package com.ixtatia.mycar.core.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Default shapes of the app.
 */

val MyStarShapes = Shapes(
    roundedCornerExtraTinyRadius = RoundedCornerShape(size = 1.dp),
    roundedCornerSmallRadius = RoundedCornerShape(size = 4.dp),
    roundedCornerMediumRadius = RoundedCornerShape(size = 8.dp),
    roundedCornerTopSmallRadius = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
    roundedCornerTopMediumRadius = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    roundedCornerLargeRadius = RoundedCornerShape(size = 18.dp),
    roundedCornerTopExtraRadius = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
    rectangleShape = RectangleShape
)
