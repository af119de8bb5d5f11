/*
 * Draws a themed card surface whose border and shape switch between an active and an inactive
 * look, wrapping whatever content the caller passes in.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.cardActive
import com.ixtatia.sdk.ecommerce.ui.theme.cardInActive

@Composable
fun OptionsCard(
    modifier: Modifier = Modifier,
    isActive: Boolean? = true,
    content: @Composable () -> Unit,
) {
    // Only an explicit false counts as inactive; both null and true get the 3dp accent border.
    val borderStroke = if(isActive != false) {
        val color = EcomThemeProvider.colorScheme.accentPrimary
        // Both gradient stops use the same colour, so the border paints as a solid accent line.
        BorderStroke(width = 3.dp, brush = Brush.verticalGradient(0f to color, 1f to color))
    } else {
        BorderStroke(width = 1.dp, color = EcomThemeProvider.colorScheme.grey3)
    }
    val shape = if(isActive != false){
        EcomThemeProvider.shape.cardActive
    } else {
        EcomThemeProvider.shape.cardInActive
    }
    Surface(
        modifier = modifier,
        shape = shape,
        color = EcomThemeProvider.colorScheme.surface2,
        border = borderStroke,
        content = content
    )
}
