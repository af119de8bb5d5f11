/*
 * Shows a dialog saying the payment is not supported; dismissing it and pressing Ok both close
 * verification with success false, and a preview renders it with an empty callback.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.noop

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
fun NoOpVerificationFlow(
    onCloseVerification: (success: Boolean) -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            onCloseVerification(false)
        },
        confirmButton = {
            DesignKitPrimaryTextButton(
                text = "Ok"
            ) {
                // Ok also reports false, since no verification can succeed here.
                onCloseVerification(false)
            }
        },
        title = {
            DesignKitText(text = "Payment not supported")
        }
    )
}

@Composable
fun NoOpVerificationPreview() {
    EcomPreview {
        NoOpVerificationFlow(onCloseVerification = {})
    }
}
