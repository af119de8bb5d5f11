/*
 * Creates a PayPalPaymentHandlerImpl from the same five dependencies as the credit-card handler
 * definition, resolved from the Koin scope in the same order; the ParametersHolder is not read.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal.PayPalPaymentHandlerImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [PayPalPaymentHandlerImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf16 : Function2<Scope, ParametersHolder, PayPalPaymentHandlerImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PayPalPaymentHandlerImpl {
        // This handler receives whatever CartInstanceManager, trackers and CoroutineScope the
        // graph resolves for these types; whether it shares instances with the other handlers
        // depends on how those types are registered.
        return PayPalPaymentHandlerImpl(
            scope.get<PaymentProvider>(),
            scope.get<CartInstanceManager>(),
            scope.get<CheckoutTrackingProvider>(),
            scope.get<UserAgreementsProvider>(),
            scope.get<CoroutineScope>()
        )
    }
}
