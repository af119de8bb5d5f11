/*
 * Draws a 4:5 campaign card with the campaign image filling it, a discount badge at the top and a
 * headline at the bottom. CampaignTeaserTile returns early unless the state is a Campaign, then
 * wraps its content in CampaignTeaserBox, which supplies the shape, background, border and click
 * handling. Tapping the card calls showCampaignTeaserOverlay. DiscountBadge renders the badge
 * text.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomTheme
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.campaignBorderDarkModeOnly
import com.ixtatia.sdk.ecommerce.ui.theme.eComCard
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.theme.fixWhite
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The border defaults to the theme's transparent color, so without a borderColor argument no
 * outline is visible.
 */
@Composable
private fun CampaignTeaserBox(
        modifier: Modifier = Modifier,
        borderColor: Color = EcomThemeProvider.colorScheme.fixTransparent,
        onClick: () -> Unit,
        content: @Composable () -> Unit
) {
    // Clip comes before clickable so the press indication stays inside the card shape, and before
    // background so the grey fill follows that shape. Border comes last so it draws over the fill.
    // With aspectRatio 4f / 5, a tile 200dp wide is 250dp tall.
    Box(
            modifier = modifier
                    .clip(EcomThemeProvider.shape.eComCard)
                    .clickable(onClick = onClick)
                    .background(EcomThemeProvider.colorScheme.grey2)
                    .aspectRatio(4f / 5)
                    .border(
                            1.dp,
                            borderColor,
                            EcomThemeProvider.shape.eComCard,
                    )
    ) {
        content()
    }
}

/**
 * The contentDescription goes to whichever image branch draws the picture.
 */
@Composable
internal fun CampaignTeaserTile(
        campaignTeaserUiState: CampaignTeaserUiState,
        showCampaignTeaserOverlay: () -> Unit,
        modifier: Modifier = Modifier,
        contentDescription: String?
) {
    // Any state other than Campaign renders nothing. The return also smart-casts the state, so
    // imageUrl, discountBadge and annotatedString can be read below.
    if (campaignTeaserUiState !is CampaignTeaserUiState.Campaign) {
        return
    }
    // This is read before the EcomTheme call, so the border color comes from the scheme in effect
    // at the call site rather than from inside that block.
    val campaignBorderDarkModeOnly: Color = EcomThemeProvider.colorScheme.campaignBorderDarkModeOnly
    EcomTheme(overwriteTheme = true) {
        CampaignTeaserBox(
                modifier = modifier,
                borderColor = campaignBorderDarkModeOnly,
                onClick = showCampaignTeaserOverlay
        ) {
            // In inspection mode the bundled teaser image is shown instead of loading the URL
            if (LocalInspectionMode.current) {
                Image(
                    painter = painterResource(id = R.drawable.teaser_ncos),
                    contentDescription = contentDescription,
                    modifier = Modifier.aspectRatio(4f / 5),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The image is cropped to the card's 4:5 ratio, so it covers the card while
                // keeping its own proportions.
                AsyncImage(
                        model = campaignTeaserUiState.imageUrl,
                        contentDescription = contentDescription,
                        modifier = Modifier.aspectRatio(4f / 5),
                        contentScale = ContentScale.Crop
                )
            }

            // Declared after the image inside the Box, so it draws on top of it. The end and
            // bottom padding keep the badge and headline off the card edges.
            Column(
                    modifier = Modifier.padding(
                            end = EcomThemeProvider.dimensions.globalPadding,
                            bottom = EcomThemeProvider.dimensions.globalPadding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                DiscountBadge(campaignTeaserUiState.discountBadge)
                // The weighted spacer takes the leftover height, pushing the headline to the
                // bottom while the badge stays at the top.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                        text = campaignTeaserUiState.annotatedString,
                        modifier = Modifier.padding(
                                start = EcomThemeProvider.dimensions.globalPadding
                        ),
                        color = EcomThemeProvider.colorScheme.fixWhite,
                        style = EcomThemeProvider.typography.mbHeadline5Text
                )
            }
        }
    }
}

/**
 * A null text is shown as an empty string; the badge is still drawn.
 */
@Composable
fun DiscountBadge(text: String?) {
    Schniepel {
        DesignKitText(
                text = text.orEmpty(),
                modifier = Modifier.padding(
                        start = EcomThemeProvider.dimensions.globalPadding,
                        top = 2.dp,
                        bottom = 2.dp
                ),
                style = MBTextStyle.CAPTION,
                EcomThemeProvider.colorScheme.fixWhite
        )
    }
}
