/*
 * Renders theme-colored content with a tinted drawable attached to its end, both using the same
 * warning color. A ConstraintLayout sizes the label to its content, and the image stretches to the
 * label's height.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

@Composable
internal fun Schniepel(content: @Composable () -> Unit) {
    // Read once so the background rectangle and the image tint share one color and cannot drift
    // apart.
    val schniepelColor = EcomThemeProvider.colorScheme.statusWarningInverted
    ConstraintLayout {
        val (schniepel, label) = createRefs()

        // Label on a colored background, the tinted schniepel shape is attached to its end
        Box(
            modifier = Modifier
                .drawBehind {
                    // Fills the label's full measured bounds before the content is drawn, so the
                    // content sits on the color.
                    drawRect(schniepelColor)
                }
                .constrainAs(label) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    // The label sizes to its content, so its height decides the parent's height,
                    // which the image then fills.
                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                },
        ) {
            content()
        }

        Image(
            painter = painterResource(id = R.drawable.schniepel_2),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(schniepel) {
                    top.linkTo(parent.top)
                    // Starting at the label's end places the image flush against it.
                    start.linkTo(label.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // The image takes the label's height, and aspectRatio(1.4f) then sets its
                    // width: a 20dp tall label gives a 28dp wide image.
                    height = Dimension.fillToConstraints
                }
                .aspectRatio(1.4f),
            colorFilter = ColorFilter.tint(schniepelColor)
        )
    }
}
