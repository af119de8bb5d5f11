/*
 * Holds one composable lambda that draws PreviewContainer, exposed as a static JVM field.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.payment

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentSectionRow {
    /** @suppress */
    @JvmField
    val paymentSectionRowsContent: @Composable() () -> Unit = { PreviewContainer() }
}
