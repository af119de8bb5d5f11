/*
 * Raw payment asset variants, each with an identifier, last digits and a preferred flag, and, for
 * credit cards only, a Brand. Each subclass gets its own code-generated Moshi adapter, so the JSON
 * for a variant holds just that variant's properties.
 */
package com.ixtatia.payment.berthapaysdk.payment.models

import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.squareup.moshi.JsonClass

sealed class PaymentAssetRaw {
    @JsonClass(generateAdapter = true)
    data class SepaRaw(
        val sepaId: String,
        val lastDigits: String,
        val isPreferred: Boolean
    ) : PaymentAssetRaw()

    @JsonClass(generateAdapter = true)
    data class CorpFleetRaw(
        val corpFleetId: String,
        val lastDigits: String,
        val isPreferred: Boolean
    ) : PaymentAssetRaw()

    /**
     * The only variant with a Brand, so deserializing it also needs an adapter for Brand.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardRaw(
        val cardId: String,
        val lastDigits: String,
        val brand: Brand,
        val isPreferred: Boolean
    ) : PaymentAssetRaw()
}
