/*
 * Shows a full-width localized primary button inside a flat rectangular card pinned under
 * scrolling content. The card's coloured shadow fades between 0 and 0.5 alpha according to
 * scrollState.isScrollable(false). The shadow colour follows the system dark-mode setting. The
 * preview renders the same button with a fresh scroll state and a no-op click.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixBlack
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.coloredShadow

@Composable
internal fun StickyPrimaryButton(scrollState: ScrollState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Animated instead of switched, so when the scroll check flips, the shadow fades over 200 ms
    // (for example, from 0f to 0.5f).
    val alpha by animateFloatAsState(
        targetValue = if (scrollState.isScrollable(false)) 0.5f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "alpha",
    )

    // The shadow colour comes from the system dark setting, using fixBlack in dark mode and
    // grey2_5 otherwise. The card's elevation is zero, so this coloured shadow is the only shadow
    // drawn.
    EComCard(
        modifier = modifier.coloredShadow(
            color = if (isSystemInDarkTheme()) EcomThemeProvider.colorScheme.fixBlack else EcomThemeProvider.colorScheme.grey2_5,
            alpha = alpha,
        ),
        shape = RectangleShape,
        containerColor = EcomThemeProvider.colorScheme.surface1,
        elevation = 0.dp,
    ) {
        // Side insets use the theme's global padding, and the bottom inset (24 dp) is larger than
        // the top (16 dp). The label is the value of the localized text for the
        // "upselling_leafpage_cta" key.
        DesignKitPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = EcomThemeProvider.dimensions.globalPadding,
                    top = 16.dp,
                    end = EcomThemeProvider.dimensions.globalPadding,
                    bottom = 24.dp,
                ),
            text = localizedText("upselling_leafpage_cta").value,
            onClick = onClick,
        )
    }
}

/**
 * PreviewLightDark renders this in both light and dark modes. The scroll state is new and attached
 * to no content.
 */
@PreviewLightDark
@Composable
internal fun StickyPrimaryButtonPreview() {
    EcomPreview {
        StickyPrimaryButton(scrollState = rememberScrollState(), onClick = {})
    }
}
