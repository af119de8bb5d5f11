/*
 * Shows full-width text in the theme's fixed white colour, with a style and alignment chosen by
 * the caller, plus a preview that draws it on a fixed black background.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixBlack
import com.ixtatia.sdk.ecommerce.ui.theme.fixWhite
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
fun ProcessingText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The colour is always fixWhite whatever the theme, so this text needs a dark backdrop like
    // the preview's fixBlack. fillMaxWidth is added after the caller's modifier so that textAlign
    // has the full width to align within.
    Text(
        text = text,
        color = EcomThemeProvider.colorScheme.fixWhite,
        style = style,
        modifier = modifier.fillMaxWidth(),
        textAlign = textAlign
    )
}

@Composable
fun ProcessingTextPreview() {
    // The background is given as a lambda that reads the theme, and the padding comes from the
    // theme's global padding dimension.
    EcomPreview(
        modifier = Modifier.padding(EcomThemeProvider.dimensions.globalPadding),
        backgroundColor = { EcomThemeProvider.colorScheme.fixBlack },
        content = {
            ProcessingText(
                text = "Processing...",
                style = EcomThemeProvider.typography.mbLargeTitleBoldText,
            )
        }
    )
}
