/*
 * Holds one composable lambda that draws ProcessingPageContent in the order-completed state with a
 * null final status, fixed payment data and empty callbacks, so the screen can be rendered without
 * a live payment flow.
 */
package com.ixtatia.sdk.ecommerce.ui.processing

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentData
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.drasazo.android.data.model.BaseUri
import java.util.Locale

internal object ComposableSingletonsProcessingPageKt {

    @JvmField
    val lambda672961271: @Composable () -> Unit = @Composable {
        // Retry, cancel and check-change callbacks do nothing, so the rendered page reacts to no
        // input.
        ProcessingPageContent(
            processingState = ProcessingState.OrderCompleted(
                final = null
            ),
            paymentData = PaymentData(
                paymentAssets = PaymentAssetSelection.Mock,
                baseServerUri = BaseUri(""),
                amount = "",
                currency = "",
                locale = Locale.ENGLISH,
                pos = "",
                mpAppId = "John"
            ),
            onCheckedChange = {},
            onRetry = {},
            onCancel = {}
        )
    }
}
