/*
 * Picks the payment handler that checks out an order for a given payment asset selection, by
 * branching on the selection's kind and then on its asset type. The result is one of six handler
 * instances supplied through the constructor.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard.CreditCardPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.hpp.HppPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.mock.MockPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.noop.NoOpPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal.PaypalPaymentHandler
import com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba.PaypalBaPaymentHandler
import com.drasazo.android.data.model.Asset

/**
 * Handlers are injected once and stored in fields, so every call with the same kind of asset
 * returns the same handler instance.
 */
internal class PaymentHandlerResolverImpl(
  private val creditCardHandler: CreditCardPaymentHandler,
  private val payPalHandler: PaypalPaymentHandler,
  private val payPalBaHandler: PaypalBaPaymentHandler,
  private val hppPaymentHandler: HppPaymentHandler,
  private val mockPaymentHandler: MockPaymentHandler,
  private val noOpPaymentHandler: NoOpPaymentHandler
) : PaymentHandlerResolver, IsolatedKoinComponent {

  /**
   * Factory method which resolves a [PaymentHandler] for the checkout processing of the given [selection].
   *
   * @param selection The [PaymentAssetSelection] which is used to resolve a [PaymentHandler] for checkout processing.
   * @return A [PaymentHandler] for checkout processing for the given [selection].
   */
  override fun resolveFor(selection: PaymentAssetSelection): PaymentHandler {
    // With no else branch, this when expression must name every selection kind, so adding a new
    // kind stops compilation until it is mapped here.
    return when (selection) {
      is PaymentAssetSelection.StoredAsset -> {
        // A stored SEPA mandate resolves to the no-op handler, while stored credit cards and
        // PayPal billing agreements each get their own handler.
        when (selection.asset) {
          is Asset.CreditCard -> creditCardHandler
          is Asset.PayPalBillingAgreement -> payPalBaHandler
          is Asset.SepaMandate -> noOpPaymentHandler
        }
      }
      is PaymentAssetSelection.LocalAsset -> {
        // Bancontact and iDEAL share the HPP handler, and Apple Pay and Google Pay both fall to
        // the no-op handler.
        when (selection.asset) {
          is Asset.PayPal -> payPalHandler
          is Asset.ApplePay -> noOpPaymentHandler
          is Asset.GooglePay -> noOpPaymentHandler
          is Asset.Bancontact -> hppPaymentHandler
          is Asset.IDeal -> hppPaymentHandler
        }
      }
      is PaymentAssetSelection.Mock -> mockPaymentHandler
      is PaymentAssetSelection.None -> noOpPaymentHandler
    }
  }
}
