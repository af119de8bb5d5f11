package com.branovex.mbuidesignkit.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The kit's image-vector icons, by icon set.
 */
object MBIcon {
    object Feather {
        /**
         * A chevron pointing down: one solid triangle on a 24 by 24 grid.
         */
        val LinearChevronDown: ImageVector by lazy {
            ImageVector.Builder("LinearChevronDown", 24.dp, 24.dp, 24f, 24f).apply {
                path(fill = SolidColor(Color.Black)) {
                    moveTo(6f, 9f)
                    lineTo(18f, 9f)
                    lineTo(12f, 15f)
                    close()
                }
            }.build()
        }
    }
}
