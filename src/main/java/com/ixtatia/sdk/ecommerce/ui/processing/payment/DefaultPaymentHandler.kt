/*
 * Abstract base that runs payment steps as coroutines and reports each outcome to a
 * ProcessingStateMachine. Starting a transaction goes to the payment provider, finishing goes to
 * the current cart provider with the accepted agreements, verification tracking goes to
 * trackVerificationTask, and explicit failures are passed through. In each result Either.Left is
 * success and Either.Right becomes a PaymentFailure code. Every launch runs in the context of the
 * scope passed in, so cancelling that scope stops pending steps.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class DefaultPaymentHandler(
    private val paymentProvider: PaymentProvider,
    private val cartInstanceManager: CartInstanceManager,
    private val checkoutTrackingProvider: CheckoutTrackingProvider,
    private val userAgreementsProvider: UserAgreementsProvider,
    iOScope: CoroutineScope,
) : PaymentHandler, CoroutineScope, IsolatedKoinComponent {

    private val scope = iOScope
    /**
     * Returns at once; the state machine later gets the Left value, or INIT_TRANSACTION_FAILED for
     * any Right, with the error detail dropped.
     */
    override fun inititateTransaction(stateMachine: ProcessingStateMachine, deviceInformation: String) {
        launch {
            when (val result = paymentProvider.initiateTransactionAsync(deviceInformation = deviceInformation).await()) {
                is Either.Left -> stateMachine.oninitTransactionSuccess(result.value)
                is Either.Right -> stateMachine.onFailed(PaymentFailure.INIT_TRANSACTION_FAILED)
            }
        }
    }

    /**
     * Only the success flag reaches tracking; transactionId is not used.
     */
    override fun trackVerification(success: Boolean, transactionId: String?) {
        launch {
            trackVerificationTask(checkoutTrackingProvider, success)
        }
    }

    override fun finishTransaction(stateMachine: ProcessingStateMachine) {
        // Both values are read before the launch, so the coroutine works on what they held at call
        // time, not on later changes.
        val cartProvider = cartInstanceManager.cartProvider.value
        val userAgreements = userAgreementsProvider.acceptedCustomerAgreements.value
        launch {
            // Without accepted agreements the step fails and the cart provider is never called.
            if (userAgreements == null) stateMachine.onFailed(PaymentFailure.FINISH_TRANSACTION_FAILED)
            else when (val result = cartProvider.finishTransactionAsync(userAgreements).await()) {
                is Either.Left -> stateMachine.onTransactionFinished(result.value)
                is Either.Right -> stateMachine.onFailed(PaymentFailure.FINISH_TRANSACTION_FAILED)
            }
        }
    }

    /**
     * The failure is delivered through a launch in the same scope as the other results, not
     * directly on the caller's thread.
     */
    override fun onFailure(stateMachine: ProcessingStateMachine, reason: PaymentFailure) {
        launch {
            stateMachine.onFailed(reason)
        }
    }

    /**
     * Makes every launch in this class run in the injected scope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
