/*
 * Provides the HppPaymentHandler implementation by handing its five dependencies, unchanged and by
 * name, to DefaultPaymentHandler and adding no behaviour of its own.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.hpp

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.ui.processing.payment.DefaultPaymentHandler
import kotlinx.coroutines.CoroutineScope

/**
 * This class declares no members, so any change to how this handler processes a payment has to be
 * made in DefaultPaymentHandler, where it also reaches every other subclass.
 */
internal class HppPaymentHandlerImpl(
    paymentProvider: PaymentProvider,
    cartInstanceManager: CartInstanceManager,
    checkoutTrackingProvider: CheckoutTrackingProvider,
    userAgreementsProvider: UserAgreementsProvider,
    iOScope: CoroutineScope
) : DefaultPaymentHandler(
    paymentProvider = paymentProvider,
    cartInstanceManager = cartInstanceManager,
    checkoutTrackingProvider = checkoutTrackingProvider,
    userAgreementsProvider = userAgreementsProvider,
    iOScope = iOScope
), HppPaymentHandler, IsolatedKoinComponent
