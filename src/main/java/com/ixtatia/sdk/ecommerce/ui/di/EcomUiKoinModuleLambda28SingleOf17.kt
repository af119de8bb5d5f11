/*
 * Builds a PayPalBaPaymentHandlerImpl from the payment provider, CartInstanceManager, checkout
 * tracking provider, user agreements provider, an Android Context and a CoroutineScope, all
 * resolved from the Koin scope.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba.PayPalBaPaymentHandlerImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds a [PayPalBaPaymentHandlerImpl] from the scope. */
class EcomUiKoinModuleLambda28SingleOf17 : Function2<Scope, ParametersHolder, PayPalBaPaymentHandlerImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PayPalBaPaymentHandlerImpl {
        // Unlike the credit-card and PayPal handler definitions, it also needs a Context, placed
        // fifth, before the CoroutineScope, to match the constructor; the graph must supply a
        // Context or get throws.
        return PayPalBaPaymentHandlerImpl(
            scope.get<PaymentProvider>(),
            scope.get<CartInstanceManager>(),
            scope.get<CheckoutTrackingProvider>(),
            scope.get<UserAgreementsProvider>(),
            scope.get<Context>(),
            scope.get<CoroutineScope>()
        )
    }
}
