/*
 * Provides the PayPal payment handler as a thin binding: the class adds no members of its own,
 * passes the payment provider, cart manager, checkout tracking, user agreements and coroutine
 * scope unchanged to DefaultPaymentHandler, and serves PaypalPaymentHandler callers with that base
 * class's behaviour.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.ui.processing.payment.DefaultPaymentHandler
import kotlinx.coroutines.CoroutineScope

internal class PayPalPaymentHandlerImpl(
    paymentProvider: PaymentProvider,
    cartInstanceManager: CartInstanceManager,
    checkoutTrackingProvider: CheckoutTrackingProvider,
    userAgreementsProvider: UserAgreementsProvider,
    iOScope: CoroutineScope
) : DefaultPaymentHandler(
    paymentProvider,
    cartInstanceManager,
    checkoutTrackingProvider,
    userAgreementsProvider,
    iOScope
),
    PaypalPaymentHandler
