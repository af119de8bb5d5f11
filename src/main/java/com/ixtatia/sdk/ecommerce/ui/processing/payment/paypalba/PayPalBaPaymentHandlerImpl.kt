/*
 * Starts PayPal billing-agreement payments by gathering device risk data with the Magnes SDK and
 * then asking the payment provider to initiate the transaction. The constructor configures the
 * shared MagnesSDK instance before inititateTransaction can use it. The provider call then runs in
 * a coroutine, and its outcome goes back to the ProcessingStateMachine as either an init success
 * or a failure.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.ui.processing.payment.DefaultPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.android.paypal.com.magnessdk.MagnesSDK
import lib.android.paypal.com.magnessdk.MagnesSettings

internal class PayPalBaPaymentHandlerImpl(
    private val paymentProvider: PaymentProvider,
    cartInstanceManager: CartInstanceManager,
    checkoutTrackingProvider: CheckoutTrackingProvider,
    userAgreementsProvider: UserAgreementsProvider,
    private val context: Context,
    iOScope: CoroutineScope
) : DefaultPaymentHandler(
    paymentProvider,
    cartInstanceManager,
    checkoutTrackingProvider,
    userAgreementsProvider,
    iOScope
),
    PaypalBaPaymentHandler {
    /**
     * Runs once per handler instance and configures the process-wide MagnesSDK singleton, so each
     * new handler sets up that same instance again with default settings.
     */
    init {
        val settings = MagnesSettings.Builder(context)
            .build()
        val magnesSDK = MagnesSDK.getInstance()
        magnesSDK.setUp(settings)
    }

    override fun inititateTransaction(
        stateMachine: ProcessingStateMachine,
        deviceInformation: String
    ) {
        val magnesSDK = MagnesSDK.getInstance()
        // Device data is collected synchronously on the calling thread before any coroutine
        // starts, and the metadata id it returns is what the provider receives.
        val result = magnesSDK.collectAndSubmit(context)
        val clientMerchantId = result.paypalClientMetaDataId

        EcomLogger.d("MagnesSDK clientMerchantId $clientMerchantId")
        // The unqualified launch uses this handler as the CoroutineScope, so the provider call and
        // the state machine callbacks run in that scope rather than on the caller.
        launch {
            when (
                val response =
                    paymentProvider.initiateTransactionAsync(
                        clientMerchantId,
                        deviceInformation
                    )
                        .await()
            ) {
                is Either.Left -> {
                    // Left carries the successful InitiateTransactionResponse, which the state
                    // machine needs to move on to verification.
                    val initResponse = response.value
                    stateMachine.oninitTransactionSuccess(initResponse)
                }

                is Either.Right -> {
                    // The Right value is dropped, so every provider failure reaches the state
                    // machine as INIT_TRANSACTION_FAILED.
                    val paymentFailure: PaymentFailure =
                        PaymentFailure.INIT_TRANSACTION_FAILED
                    stateMachine.onFailed(paymentFailure)
                }
            }
        }
    }

}
