package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.drasazo.android.data.model.BaseUri
import java.util.Locale

/**
 * Contains all necessary data for the payment handlers [PaymentHandler], to pay the order
 *
 * @property [paymentAssetSelection] the [PaymentAssetSelection] with the asset to be used to pay the order
 * @property [mPayBaseUri] the [BaseUri] used for the payment
 * @property [ciamToken] the access token for the ciam login of the user
 * @property [merchantId] the unique ID of the merchant
 * @property [locale] the [Locale] of the shown ui [Locale]
 * @property [vin] the vin of the vehicle in which the order should be delivered
 * @property [firstName] the first name of the customer
 */
internal data class PaymentData(
  val paymentAssetSelection: PaymentAssetSelection,
  val mPayBaseUri: BaseUri,
  val ciamToken: String,
  val merchantId: String,
  val locale: Locale,
  val vin: String,
  val firstName: String
)
