/*
 * Previews ProcessingText with a localized transaction-success message and the theme's body text
 * style.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

val processingTextPreview: @Composable () -> Unit = {
    ProcessingText(
        text = localizedText("checkoutConfirmation_transactionSuccess_text", "John Doe").value,
        style = EcomThemeProvider.typography.mbBodyText
    )
}
