/*
 * Draws one centred, caption-styled text inside a thin grey rounded outline; BadgeContainer uses
 * it for each badge.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun BorderText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the caller's modifier comes first, then the 1dp border, then
    // the padding. This puts the 6dp by 1dp gap inside the outline. RoundedCornerShape(40) rounds
    // each corner by 40 percent of the shorter side.
    DesignKitText(
        text = text,
        modifier = modifier
            .border(
                border = BorderStroke(1.dp, EcomThemeProvider.colorScheme.grey2_5),
                shape = RoundedCornerShape(40)
            )
            .padding(horizontal = 6.dp, vertical = 1.dp),
        style = MBTextStyle.CAPTION,
        color = EcomThemeProvider.colorScheme.grey2_Alpha,
        textAlign = TextAlign.Center
    )
}
