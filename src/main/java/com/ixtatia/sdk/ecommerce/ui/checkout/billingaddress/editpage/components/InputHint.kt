/*
 * Renders a hint in caption style and muted grey, with its text looked up by key. The caller can
 * add a gap below the hint.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun InputHint(textKey: String, bottomPadding: Dp = 0.dp) {
    // bottomPadding defaults to 0.dp, so hints sit flush unless a gap is requested.
    DesignKitText(
        localizedText(textKey).value,
        Modifier.padding(bottom = bottomPadding),
        MBTextStyle.CAPTION,
        EcomThemeProvider.colorScheme.grey2_Alpha
    )
}
