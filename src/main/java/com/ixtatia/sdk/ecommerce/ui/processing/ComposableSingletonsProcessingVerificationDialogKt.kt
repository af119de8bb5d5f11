/*
 * Holds one composable lambda that shows ProcessingVerificationDialog for a verification state,
 * using the same fixed payment data as the processing page sample and an empty check-change
 * callback.
 */
package com.ixtatia.sdk.ecommerce.ui.processing

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.TransactionStatus
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentData
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.drasazo.android.data.model.BaseUri
import java.util.Locale

internal object ComposableSingletonsProcessingVerificationDialogKt {

    @JvmField
    val lambda18145287: @Composable () -> Unit = @Composable {
        // The verification response has an empty redirect target, hasPendingTransactions set to
        // true and a PENDING final status; onCheckedChange ignores whatever value it receives.
        ProcessingVerificationDialog(
            state = ProcessingState.Verification(
                verification = InitiateTransactionResponse(
                    redirectTo = "",
                    hasPendingTransactions = true,
                    final = TransactionStatus.PENDING
                )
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
            onCheckedChange = {}
        )
    }
}
