/*
 * Draws one scale tick as a filled rectangle in scaleColor at the canvas origin.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5

internal class MBBaseRangeScaleDraw(
    private val scaleColor: Color
) {
    operator fun invoke(canvas: DrawScope) = with(canvas) {
        // Theme units are converted to pixels for the current density, giving a mark MBUnit_x0_5
        // wide and MBUnit_x1_5 tall.
        drawRect(
            color = scaleColor,
            size = Size(
                width = MBUnit_x0_5.toPx(),
                height = MBUnit_x1_5.toPx()
            )
        )
    }
}
