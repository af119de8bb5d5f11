/*
 * Renders MockVerificationFlow in the Compose preview with a callback that does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.mock

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun MockVerificationFlowPreview() {
    MockVerificationFlow({})
}
