/*
 * Renders a product tile's title as start-aligned subtitle text whose colour switches to a muted
 * grey while the product is in activation, and offers a preview of both states. ProductTileTitle
 * passes text and modifier straight to DesignKitText, while the preview wraps it in EcomPreview on
 * a surface2 background.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.BooleanPreviewParameterProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun ProductTileTitle(
    text: String,
    isInActivation: Boolean,
    modifier: Modifier = Modifier,
) {
    // Overflow is Visible rather than Ellipsis, so text past its bounds is drawn instead of being
    // cut with an ellipsis.
    DesignKitText(
        text = text,
        modifier = modifier,
        style = MBTextStyle.SUBTITLE2,
        color = if (isInActivation) {
            EcomThemeProvider.colorScheme.grey2_Alpha
        } else {
            EcomThemeProvider.colorScheme.textPrimary
        },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Visible
    )
}

/**
 * The Boolean parameter is supplied by the provider, giving one preview for each value it yields.
 */
@Composable
fun ProductTileTitlePreview(
    @PreviewParameter(provider = BooleanPreviewParameterProvider::class)
    isInActivation: Boolean
) {
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface2 }) {
        ProductTileTitle(
            text = "Remote Package",
            isInActivation = isInActivation
        )
    }
}
