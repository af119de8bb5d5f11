/*
 * Draws a card whose border is a dashed rounded outline over a transparent background, then
 * centres a padded column holding a tinted icon followed by the caller's content. The colour,
 * corner size and stroke width are read from the theme in the composable body and captured by the
 * drawBehind lambda. That lambda paints the outline behind the card, and the transparent container
 * lets the dashes show through.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Dash and gap length in raw pixels rather than dp, so each cycle draws 10 px and skips 10 px
 * whatever the screen density.
 */
private const val DASHED_SIZE = 10f

@Composable
fun DashedCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconSize: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val cardColor = AppTheme.colors.grey3_Alpha
    val cardFullRoundedCorner = AppTheme.dimensions.paddingMedium
    val cardStrokeWidth = AppTheme.dimensions.elevation2

    Card(
        modifier = modifier
            .padding(top = AppTheme.dimensions.paddingDefault)
            .drawBehind {
                // The theme dp width is converted to pixels inside the draw scope, and the dash
                // array alternates between drawn and skipped lengths.
                val stroke = Stroke(
                    width = cardStrokeWidth.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(DASHED_SIZE, DASHED_SIZE)
                    )
                )
                // The outline uses the full measured size and the same corner value as the card
                // shape, so it follows the card's rounded edge. The stroke is centred on that
                // edge, so half of its width falls outside the bounds.
                drawRoundRect(
                    color = cardColor,
                    size = size,
                    style = stroke,
                    cornerRadius = CornerRadius(cardFullRoundedCorner.toPx())
                )
            },
        shape = RoundedCornerShape(cardFullRoundedCorner),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription keeps the icon out of accessibility announcements.
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    tint = AppTheme.colors.iconDefault
                )
                content()
            }
        }
    }
}
