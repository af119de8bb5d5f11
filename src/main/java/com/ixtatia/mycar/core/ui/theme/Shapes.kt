package com.ixtatia.mycar.core.ui.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

/**
 * This is a data class representing the various shapes used in the app.
 */

@Immutable
@Keep
data class Shapes(
    val roundedCornerExtraTinyRadius: Shape,
    val roundedCornerSmallRadius: Shape,
    val roundedCornerMediumRadius: Shape,
    val roundedCornerTopSmallRadius: Shape,
    val roundedCornerTopMediumRadius: Shape,
    val roundedCornerLargeRadius: Shape,
    val roundedCornerTopExtraRadius: Shape,
    val rectangleShape: Shape
)
