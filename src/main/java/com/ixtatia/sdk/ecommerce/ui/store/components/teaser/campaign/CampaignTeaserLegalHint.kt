/*
 * Shows a campaign teaser's legal hint as caption-style text in the theme's textSecondaryInverted
 * color. The text sits inside a Box that takes the outer modifier, while textModifier goes to the
 * text itself, so callers can size or pad the two separately.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun CampaignTeaserLegalHint(
    campaignTeaserUiState: CampaignTeaserUiState,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    // Only the Campaign state has a legal hint, so any other state, such as None, renders nothing
    // at all, not even the Box.
    when (campaignTeaserUiState) {
        is CampaignTeaserUiState.Campaign -> {
            Box(modifier = modifier) {
                DesignKitText(
                    text = campaignTeaserUiState.legalHint,
                    modifier = textModifier,
                    style = MBTextStyle.CAPTION,
                    color = EcomThemeProvider.colorScheme.textSecondaryInverted
                )
            }
        }

        else -> {
            /* no op */
        }
    }
}
