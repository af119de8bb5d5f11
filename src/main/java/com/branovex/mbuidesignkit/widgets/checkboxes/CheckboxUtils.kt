package com.branovex.mbuidesignkit.widgets.checkboxes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1

/**
 * Inner shadow of the box, drawn like the radio button's and the switch's: a blurred radial
 * gradient in the theme's control shadow colour, clipped to the box.
 */
@Composable
fun CheckboxShadowGradient() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
            .clip(MBThemeProvider.shape.checkBoxCornerRadius)
    ) {
        val colorStop = MBThemeProvider.colorScheme.controlShadowGradient
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .scale(scaleX = 1.8F, scaleY = 1.5F)
                .blur(radius = MBUnit_x1)
        ) {
            drawRect(
                brush = Brush.radialGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        0.8f to Color.Transparent,
                        1f to colorStop,
                    ),
                    center = Offset(x = size.width / 2, y = 6 * size.height / 10),
                    radius = 8 * size.height / 20
                ),
                size = size,
                alpha = 0.9f
            )
        }
    }
}

/**
 * The mark of a checked box: a check, or a dash for the indeterminate state.
 */
@Composable
internal fun getIcon(type: CheckboxIconType): Painter = when (type) {
    CheckboxIconType.CHECK -> painterResource(R.drawable.ic_checkmark)
    CheckboxIconType.INDETERMINATE -> painterResource(R.drawable.ic_minus)
}
