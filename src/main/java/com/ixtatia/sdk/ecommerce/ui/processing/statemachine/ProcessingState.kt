/*
 * Lists the states of the payment processing flow as a closed set: Initial, InitiateTransaction,
 * Verification carrying the provider's init response, FinishTransaction, OrderCompleted with an
 * optional service activation, and Failed with an optional reason. The companion adds a fixed
 * sample order built from the same models.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.statemachine

import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.cart.ServiceActivationInfo
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse

internal sealed class ProcessingState {


    data object Initial : ProcessingState()


    data object InitiateTransaction : ProcessingState()


    data class Verification(

        val initiateTransactionResponse: InitiateTransactionResponse
    ) : ProcessingState()


    data object FinishTransaction : ProcessingState()


    data class OrderCompleted(
        val serviceActivationState: ServiceActivationState?
    ) : ProcessingState()


    /**
     * failure defaults to null, so Failed() is valid when no specific reason is given.
     */
    data class Failed(
        val failure:PaymentFailure? =null
    ) : ProcessingState()

    companion object {
        internal val mockFinishTransactionResponse = FinishTransactionResponse(
            orderId = "12345",
            serviceActivationInfo = ServiceActivationInfo(
                serviceIds = listOf(823),
                text = "To use the Entertainment Package, please activate your free data package now."
            )
        )

        /**
         * With the sample info present this wraps it in ServiceActivationState; a null
         * serviceActivationInfo would give OrderCompleted a null state instead.
         */
        internal val mockOrderCompleted = OrderCompleted(
            serviceActivationState = mockFinishTransactionResponse.serviceActivationInfo?.let { ServiceActivationState(it) }
        )
    }
}
