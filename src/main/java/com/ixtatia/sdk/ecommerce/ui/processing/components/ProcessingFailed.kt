/*
 * Shows the transaction-failed screen as a centered column: an error image, a localized headline
 * and body text, and a full-width primary button that passes control back through
 * onProcessingCancelled. Each text is looked up by key through localizedText, and its value is
 * read during composition.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * The composable displaying the error message if the transaction fails.
 */
@Composable
fun ProcessingFailed(modifier: Modifier = Modifier, onProcessingCancelled: () -> Unit) {
    // The caller's modifier comes before fillMaxSize, and Arrangement.Center centers the whole
    // stack vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is null, so accessibility services treat the image as decorative
        // and the texts below carry the message.
        Image(painter = painterResource(id = R.drawable.ic_error_vector),
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(bottom = 32.dp),
              contentDescription = null
        )
        // The bottom paddings (32, 16 and 24 dp) set the gaps between items, since the Column has
        // no spacedBy arrangement.
        ProcessingText(
            text = localizedText(key = "checkoutConfirmation_transactionFailed_headline").value,
            style = EcomThemeProvider.typography.mbSubtitle1Text,
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center
        )
        ProcessingText(
            text = localizedText(key = "checkoutConfirmation_transactionFailed_text").value,
            style = EcomThemeProvider.typography.mbBodyText,
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center
        )

        // The button is the only interactive element here, and its onClick is the caller's
        // callback, passed on directly.
        DesignKitPrimaryButton(
            text = localizedText(key = "checkoutConfirmation_transactionFailed_button").value,
            fullWidth = true,
            onClick = onProcessingCancelled
        )
    }
}
