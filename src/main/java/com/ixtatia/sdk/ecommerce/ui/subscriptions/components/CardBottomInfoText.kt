/*
 * Draws a card footnote row: a 16 dp info icon followed by caption text, both in grey2 tones from
 * the theme. The one-argument overload supplies 16 dp top and 20 dp bottom padding and delegates
 * to the overload that applies a caller-supplied Modifier to the Row.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun CardBottomInfoText(
    infoText: String,
) {
    CardBottomInfoText(
        infoText,
        Modifier.padding(top = 16.dp, bottom = 20.dp)
    )
}

@Composable
fun CardBottomInfoText(
    infoText: String,
    modifier: Modifier
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null content description makes accessibility services skip the icon, leaving the
        // text to carry the meaning. The tint recolours the drawable to grey2 whatever its own
        // colours are.
        Image(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(16.dp),
            colorFilter = ColorFilter.tint(color = EcomThemeProvider.colorScheme.grey2)
        )
        // fillMaxWidth lets the text take the rest of the row after the icon, so long text wraps
        // within its 8 dp start inset instead of under the icon. Top alignment keeps the icon
        // level with the first line.
        DesignKitText(
            infoText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
                .addIdForUiTests("subscriptionDetails_updateFootnote_text"),
            style = MBTextStyle.CAPTION,
            color = EcomThemeProvider.colorScheme.grey2_Alpha,
        )
    }
}
