/*
 * Shows the fixed "Mock Verification" heading in the design kit's body style; being private, it
 * can only be called from this file.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.mock

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
private fun MockVerificationTitle(
) {
    DesignKitText(
        text = "Mock Verification",
        style = MBTextStyle.BODY
    )
}
