/*
 * Shows Spinner labelled Test with two sample options and a change handler that does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun SpinnerPreview() {
    val items = mapOf(
        "1" to "Option 1",
        "2" to "Option 2"
    )

    Spinner(
        label = "Test",
        options = items,
        selectedIndex = 1,
        onValueChange = remember { {} }
    )
}
