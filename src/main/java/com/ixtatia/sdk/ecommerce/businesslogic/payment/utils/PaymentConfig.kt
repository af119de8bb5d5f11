/*
 * Holds a user's payment settings: the supported payment modes, the merchant id, the currency code
 * and a CIAM token. The secondary constructor builds it from a payment modes response plus a token
 * supplied separately.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.payment.utils

import com.ixtatia.sdk.ecommerce.models.payment.PaymentMode
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModesResponse

/** This object store the relevant config of the user payment. */
data class PaymentConfig(
    val supportedModes: List<PaymentMode>,
    val merchantId: String,
    val currencyIso: String,
    val ciamToken: String
) {
    /**
     * Copies modes, merchantId and currencyIso unchanged from the response; only the token comes
     * from the caller.
     */
    constructor(paymentModesResponse: PaymentModesResponse, ciamToken: String) :
        this(
            paymentModesResponse.modes,
            paymentModesResponse.merchantId,
            paymentModesResponse.currencyIso,
            ciamToken
        )
}
