package com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.ui.processing.payment.DefaultPaymentHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Credit card-specific implementation of a payment handler.
 */
internal class CreditCardPaymentHandlerImpl(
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
), CreditCardPaymentHandler, IsolatedKoinComponent
