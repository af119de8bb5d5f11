/*
 * Renders the active-subscriptions headline as serif headline text tagged with a UI-test id. The
 * one-argument overload builds a default modifier and delegates to the overload that takes a
 * Modifier, which does the drawing. A preview shows it on the theme's surface background.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun ActiveSubscriptionsHeadline(
    text: String,
) {
    // The side padding comes from the theme's global padding, so it follows the theme dimensions,
    // while the top gap stays a fixed 40 dp; callers needing other spacing use the Modifier
    // overload.
    ActiveSubscriptionsHeadline(
        text,
        Modifier
            .padding(
                start = EcomThemeProvider.dimensions.globalPadding,
                top = 40.dp,
                end = EcomThemeProvider.dimensions.globalPadding,
            )
            .addIdForUiTests("active_subscriptions_headline")
    )
}

@EcomPreview
@Composable
fun ActiveSubscriptionsHeadlinePreview() {
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surfaceBackground },
        content = {
            ActiveSubscriptionsHeadline("Lorem Ipsum Dolor")
        }
    )
}

@Composable
fun ActiveSubscriptionsHeadline(
    text: String,
    modifier: Modifier
) {
    DesignKitText(
        text = text,
        modifier = modifier.addIdForUiTests("active_subscriptions_headline"),
        style = MBTextStyle.HEADLINE4SERIF
    )
}
