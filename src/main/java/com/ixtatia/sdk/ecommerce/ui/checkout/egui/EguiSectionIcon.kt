/*
 * Draws the eGUI section icon through CheckoutIcon with a fixed 32 dp icon and 8 dp padding.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.components.CheckoutIcon
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

@Composable
private fun EguiSectionIcon() {
    // The test tag lets UI tests find this icon, and because the function is private it can only
    // be called from this file.
    CheckoutIcon(
        iconId = R.drawable.ic_egui,
        contentDescription = "eGUI icon",
        modifier = Modifier.addIdForUiTests("checkout_egui_section_icon"),
        iconSize = 32.dp,
        paddingSize = 8.dp
    )
}
