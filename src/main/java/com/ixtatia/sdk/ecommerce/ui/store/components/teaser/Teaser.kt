/*
 * Renders a clickable card whose image fills a Box and whose two text lines are drawn over the
 * image's lower-left corner. The Box draws its children in order, so the text column paints on top
 * of the image.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.eComCard
import com.ixtatia.sdk.ecommerce.ui.theme.fixWhite
import com.ixtatia.sdk.ecommerce.ui.theme.white_60_Alpha
import com.ixtatia.sdk.ecommerce.ui.utils.PreviewableAsyncImage
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Clickable card showing an image with a headline and subtitle overlaid at the bottom.
 */
@Composable
fun Teaser(
    headline: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    contentDescription: String = "",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = {},
) {
    // Clipping comes before the click and background modifiers, so the grey fill is cut to the
    // card shape. With indication null, presses show no visual feedback, but they still reach the
    // caller's interactionSource.
    Box(
        modifier = modifier
            .clip(EcomThemeProvider.shape.eComCard)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .background(EcomThemeProvider.colorScheme.grey2),
        contentAlignment = Alignment.TopStart
    ) {
        // The image sets the card's size: aspect ratio 0.8 is width over height, so a 200dp-wide
        // card is 250dp tall. Only an imageUrl exactly equal to "UCOS" picks teaser_ucos as the
        // preview image; null or any other value picks teaser_ncos.
        PreviewableAsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = Modifier.aspectRatio(0.8F),
            previewImageResId = if (imageUrl == "UCOS") R.drawable.teaser_ucos else R.drawable.teaser_ncos,
        )

        // The column has no size of its own, so it hugs its text and the 16dp padding keeps it off
        // the card's bottom and left edges.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline uses the overline style and sits 4dp above the subtitle.
            DesignKitText(
                text = headline,
                modifier = Modifier.padding(bottom = 4.dp),
                style = MBTextStyle.OVERLINE,
                color = EcomThemeProvider.colorScheme.white_60_Alpha
            )
            // The subtitle uses the headline5 typography, unlike the design-kit style used for the
            // headline.
            Text(
                text = subtitle,
                style = EcomThemeProvider.typography.mbHeadline5Text,
                color = EcomThemeProvider.colorScheme.fixWhite,
            )
        }
    }
}
