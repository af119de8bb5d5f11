/*
 * Chooses and runs the verification step for the selected payment asset while processing is in the
 * Verification state. Card, PayPal, Bancontact and iDEAL assets, whether local or stored, start
 * the DrasaZo unified transaction controller once from a LaunchedEffect. That call uses the
 * transaction id from the initiate-transaction response. The controller path passes
 * onCloseVerification to MPayCallbackHandler, while the mock and none selections hand it straight
 * to their own flow composables.
 */
package com.ixtatia.sdk.ecommerce.ui.processing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.processing.payment.MPayCallbackHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentData
import com.ixtatia.sdk.ecommerce.ui.processing.payment.mock.MockVerificationFlow
import com.ixtatia.sdk.ecommerce.ui.processing.payment.noop.NoOpVerificationFlow
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.HppConfigurationParams
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ProcessingVerificationDialog(
    processingState: ProcessingState.Verification,
    paymentData: PaymentData,
    onCloseVerification: (isSuccessful: Boolean) -> Unit
) {
    // The context is read here because LocalContext is only available during composition; the
    // effect later passes this captured value to the controller.
    val context = LocalContext.current

    when (val paymentAssetSelection = paymentData.paymentAssetSelection) {
        // real MPayment
        is PaymentAssetSelection.LocalAsset,
        is PaymentAssetSelection.StoredAsset -> when (paymentAssetSelection.asset) {
            is Asset.CreditCard,
            is Asset.PayPal,
            is Asset.Bancontact,
            is Asset.IDeal -> {
                // Keyed on Unit, the effect runs once while this branch stays in composition, so
                // recomposition does not show the transaction again. Its coroutine scope becomes
                // the controller's scope and is cancelled when the branch leaves composition.
                LaunchedEffect(Unit) {
                    startUnifiedVerificationFlow(
                        context,
                        this,
                        paymentData,
                        processingState,
                        onCloseVerification
                    )
                }
            }

            // A null asset and these asset types start no verification and draw nothing. This
            // composable then never calls onCloseVerification for them.
            null,
            is Asset.ApplePay,
            is Asset.GooglePay,
            is Asset.PayPalBillingAgreement,
            is Asset.SepaMandate -> Unit
        }

        // mock flow
        is PaymentAssetSelection.Mock -> MockVerificationFlow(
            onCloseVerification = onCloseVerification
        )

        // no verification
        is PaymentAssetSelection.None -> NoOpVerificationFlow(
            onCloseVerification = onCloseVerification
        )
    }
}

/**
 * Builds the unified transaction parameters from paymentData and the current state, then shows the
 * controller in the given scope. hppConfiguration uses the default constructor. An empty ciamToken
 * or merchantId, which are the view model's fallbacks, is passed on unchanged.
 */
private fun startUnifiedVerificationFlow(
    context: Context,
    scope: CoroutineScope,
    paymentData: PaymentData,
    processingState: ProcessingState.Verification,
    onCloseVerification: (isSuccessful: Boolean) -> Unit
) {
    // The same mPayBaseUri sets up both the DrasaZo instance and the params' baseUri.
    DrasaZo(paymentData.mPayBaseUri)
        .unifiedTransactionController()
        .show(
            context = context,
            coroutineScope = scope,
            params = UnifiedTransactionParams(
                baseUri = paymentData.mPayBaseUri,
                locale = paymentData.locale,
                authorizationToken = paymentData.ciamToken,
                merchantId = paymentData.merchantId,
                transactionId = processingState.initiateTransactionResponse.transactionId,
                hppConfiguration = HppConfigurationParams()
            ),
            callback = MPayCallbackHandler(
                assetSelection = paymentData.paymentAssetSelection,
                onCloseVerification = onCloseVerification
            )
        )
}

@Preview
@Composable
fun ProcessingVerificationPagePreview() {
    // The preview renders only the EcomPreview wrapper with empty content.
    EcomPreview {
    }
}
