/*
 * Draws a service icon as an image inside a rounded box that has a gradient fill and a border. The
 * media and drawable-resource overloads each turn their input into a Painter and forward
 * everything to the Painter overload. That overload fills in a default brush and border when none
 * are given, then builds the modifier chain. Background and border are drawn around the padding,
 * and the size applies inside it, so with the defaults the box spans 36dp + 2 × 6dp = 48dp unless
 * the caller's modifier constrains it.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.theme.fixWhite

@Composable
public fun ServiceIcon(
    modifier: Modifier = Modifier,
    media: Media? = null,
    size: Dp = 36.dp,
    padding: Dp = 6.dp,
    alpha: Float = 1f,
    brush: Brush? = null,
    border: BorderStroke? = null,
    colorFilter: ColorFilter? = ColorFilter.tint(EcomThemeProvider.colorScheme.fixWhite)
) {
    // Null when no media is given; the value goes into the image request unchanged.
    val imageUrl = media?.url
    // In inspection mode (previews) a bundled drawable is shown instead of loading the image
    val painter = if (LocalInspectionMode.current) {
        painterResource(R.drawable.ic_service_preview)
    } else {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentScale = ContentScale.Fit
        )
    }
    // Falls back to a fixed description when the media or its altText is null.
    val altText = media?.altText ?: "service icon image"
    ServiceIcon(
        modifier = modifier,
        painter = painter,
        size = size,
        padding = padding,
        alpha = alpha,
        contentDescription = altText,
        brush = brush,
        border = border,
        colorFilter = colorFilter
    )
}

/**
 * Overload for bundled drawables; contentDescription defaults to an empty string.
 */
@Composable
public fun ServiceIcon(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    size: Dp = 36.dp,
    padding: Dp = 6.dp,
    alpha: Float = 1f,
    contentDescription: String = "",
    brush: Brush? = null,
    border: BorderStroke? = null,
    colorFilter: ColorFilter? = ColorFilter.tint(EcomThemeProvider.colorScheme.fixWhite)
) {
    ServiceIcon(
        modifier = modifier,
        painter = painterResource(id = drawableRes),
        size = size,
        padding = padding,
        alpha = alpha,
        contentDescription = contentDescription,
        brush = brush,
        border = border,
        colorFilter = colorFilter
    )
}

/**
 * Shared renderer that both other overloads delegate to.
 */
@Composable
public fun ServiceIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 36.dp,
    padding: Dp = 6.dp,
    alpha: Float = 1f,
    contentDescription: String = "",
    brush: Brush? = null,
    border: BorderStroke? = null,
    colorFilter: ColorFilter? = ColorFilter.tint(EcomThemeProvider.colorScheme.fixWhite)
) {
    // A null brush selects the theme-dependent gradient from serviceIconBrush.
    var backgroundBrush = brush
    if (backgroundBrush == null) {
        backgroundBrush = serviceIconBrush
    }
    // A null border selects a 1dp stroke whose colour depends on the system dark-theme setting.
    var roundedBorder = border
    if (roundedBorder == null) {
        val borderColor = if (isSystemInDarkTheme()) {
            EcomThemeProvider.colorScheme.grey2_5
        } else {
            // In light theme the stroke is transparent, so it is not visible.
            EcomThemeProvider.colorScheme.fixTransparent
        }
        roundedBorder = BorderStroke(1.dp, borderColor)
    }
    // The same alpha fades both the box background and the image, and both use the same 10dp
    // corner shape. The default colorFilter tints the image with fixWhite; passing null keeps the
    // painter's own colours.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .background(
                brush = backgroundBrush,
                shape = RoundedCornerShape(10.dp),
                alpha = alpha
            )
            .border(border = roundedBorder, shape = RoundedCornerShape(10.dp))
            .padding(padding)
            .size(size),
        contentScale = ContentScale.Fit,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
