package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun SubscriptionOrderHeadline(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with the "subscription_order_headline" test id. UI tests
    // find the headline by that string, so renaming it affects them.
    DesignKitText(
        text = text,
        modifier = modifier.addIdForUiTests("subscription_order_headline"),
        style = MBTextStyle.OVERLINE,
        color = EcomThemeProvider.colorScheme.grey2_Alpha
    )
}

@Composable
@Preview
internal fun SubscriptionOrderHeadlinePreview() {
    // The sample text of the shared preview lambda (ComposableSingletons, which stays out of the
    // build: its objects take the Compose compiler's class names).
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surfaceBackground },
        content = { SubscriptionOrderHeadline(text = "YOUR ORDER FROM 02.03.2024") },
    )
}
