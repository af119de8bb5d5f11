/*
 * Draws a round backdrop: a half-transparent surface-colour circle fills the area, a grey disc
 * sits inside it shrunk by the inset, and a second canvas, padded by the same inset, redraws that
 * disc under the innerShadow modifier.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixBlack as fixBlack

private const val SHADOW_BLUR = 12

@Composable
fun BackgroundCircle(
    inset: Int,
) {
    val backColor = AppTheme.colors.surfaceBackground.copy(alpha = 0.5f)
    val fillColor = AppTheme.colors.grey4
    val shadowColor = fixBlack.copy(alpha = 0.4f)

    // Background circle
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawCircle(backColor)
        // The radius is half the width minus the inset; for example, a width of 200px with 12dp at
        // density 2 gives 100 - 24 = 76px.
        drawCircle(
            fillColor,
            radius = size.width / 2 - inset.dp.toPx(),
        )
    }

    // Inner shadow circle
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding(inset.dp)
            .innerShadow(
                shape = CircleShape,
                color = shadowColor,
                blur = SHADOW_BLUR.dp,
            ),
    ) {
        // With no radius given, the disc takes half of the padded canvas's smaller side, which
        // matches the disc above when the area is square.
        drawCircle(fillColor)
    }
}

@MyStarPreview
@Composable
fun BackgroundCirclePreview() {
    AppTheme {
        BackgroundCircle(
            inset = 12,
        )
    }
}
