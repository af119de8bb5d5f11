/*
 * Wraps caller-supplied composable content in the design kit card, passing the caller's modifier
 * straight through unchanged.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards.DesignKitCard

@Composable
fun SubscriptionOrderCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    DesignKitCard(modifier = modifier) {
        content()
    }
}
