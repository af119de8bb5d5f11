/*
 * Builds a CreditCardPaymentHandlerImpl from the payment provider, CartInstanceManager, checkout
 * tracking provider, user agreements provider and a CoroutineScope, all looked up in the Koin
 * scope. Lookup parameters are ignored.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard.CreditCardPaymentHandlerImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [CreditCardPaymentHandlerImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf15 : Function2<Scope, ParametersHolder, CreditCardPaymentHandlerImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreditCardPaymentHandlerImpl {
        // The dependencies are requested by the types PaymentProvider, CheckoutTrackingProvider
        // and UserAgreementsProvider, so whatever the graph registers under those types is
        // injected; a missing registration makes get throw.
        return CreditCardPaymentHandlerImpl(
            scope.get<PaymentProvider>(),
            scope.get<CartInstanceManager>(),
            scope.get<CheckoutTrackingProvider>(),
            scope.get<UserAgreementsProvider>(),
            scope.get<CoroutineScope>()
        )
    }
}
