/*
 * Wraps Material 3's Card with the shop's defaults: the theme's surface1 as container colour, zero
 * default elevation and Material's card shape. A caller can override each of them.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * The shop's plain card (the sticky bottom buttons' bar): the theme's surface colour and no elevation unless given.
 */
@Composable
internal fun EComCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    containerColor: Color = EcomThemeProvider.colorScheme.surface1,
    elevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The plain colour and Dp are turned into the colour and elevation objects Card takes; content
    // runs in the card's ColumnScope.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        content = content,
    )
}
