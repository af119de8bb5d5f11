package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import com.ixtatia.mycar.core.ui.theme.AppTheme

private const val SHADOW_OFFSET = 2f
private const val SHADOW_BLUR = 4f

/**
 * A white label drawn over an image (the onboarding's beta tag); with showShadow it casts a black
 * shadow of the given alpha, so it stays readable on light parts of the image.
 */
@Composable
internal fun DropShadowText(
    showShadow: Boolean,
    shadowAlpha: Float,
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.White,
        style = AppTheme.typography.body2.copy(
            shadow = if (showShadow) {
                Shadow(Color.Black.copy(alpha = shadowAlpha), Offset(SHADOW_OFFSET, SHADOW_OFFSET), SHADOW_BLUR)
            } else {
                null
            }
        ),
    )
}
