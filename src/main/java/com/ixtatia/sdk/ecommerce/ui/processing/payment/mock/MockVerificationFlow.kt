/*
 * Shows a modal dialog in which the user reports the outcome of payment verification, and passes
 * that outcome back through one boolean callback. The success button reports true. The failure
 * button and dismissal both report false. The dialog keeps no state of its own, so the caller
 * decides when it goes away. A light-theme preview renders it inside the preview wrapper with a
 * callback that does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.mock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.medium
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

/**
 * Stand-in for the payment verification step: lets the user pick whether verification
 * succeeded or failed. Dismissing the dialog counts as a failure.
 */
@Composable
@Suppress("TestFunctionName")
internal fun MockVerificationFlow(onCloseVerification: (success: Boolean) -> Unit) {
    val colors = EcomThemeProvider.colorScheme
    val shapes = EcomThemeProvider.shape

    // The dialog stays up as long as this function is composed, and nothing here hides it. The
    // caller must stop composing it after the callback, or further taps fire the callback again.
    AlertDialog(
        onDismissRequest = { onCloseVerification(false) },
        confirmButton = {
            DesignKitPrimaryTextButton(text = "Success") {
                onCloseVerification(true)
            }
        },
        dismissButton = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The failure button sits in the dismissButton slot inside a start-aligned Row and
                // reports false, the same result as a back press or an outside tap.
                DesignKitPrimaryTextButton(text = "Failure") {
                    onCloseVerification(false)
                }
            }
        },
        title = {
            Column {
                Text(
                    text = "Payment Verification",
                    style = EcomThemeProvider.typography.mbTitle1Text,
                    color = EcomThemeProvider.colorScheme.textPrimary,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                    text = "In live environment, there would be a dialog here asking for the" +
                        " user to complete payment verification.",
                    style = EcomThemeProvider.typography.mbBodyText,
                    color = EcomThemeProvider.colorScheme.textSecondary
                )
            }
        },
        shape = shapes.medium,
        containerColor = colors.surface1
    )
}

@Preview(name = "Default Light Theme")
@Composable
internal fun MockVerificationPreview() {
    EcomPreview {
        // The empty lambda drops the result, so tapping a button in the interactive preview
        // changes nothing.
        MockVerificationFlow {}
    }
}
