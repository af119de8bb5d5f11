/*
 * Models the payment details a client can send or receive as a closed set of Moshi-serialisable
 * subtypes. The companion builds one polymorphic adapter factory that writes and reads a
 * "paymentType" field holding a label for each subtype. Subtypes without fields, such as PayPal or
 * Ideal, are carried only by that label.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlin.reflect.KClass

@Suppress("unused")
sealed class PaymentDetails {
    @JsonClass(generateAdapter = true)
    data class PayPalBA(
        val assetId: String,
        val clientMerchantId: String
    ) : PaymentDetails()

    @JsonClass(generateAdapter = true)
    class PayPal : PaymentDetails()

    @JsonClass(generateAdapter = true)
    data class Card(
        val assetId: String,
        val deviceInformation: String,
        val lastDigits: String,
        val detailedPaymentType: String,
    ) : PaymentDetails()

    @JsonClass(generateAdapter = true)
    class BancontactCard : PaymentDetails()

    @JsonClass(generateAdapter = true)
    class Ideal : PaymentDetails()

    companion object {
        /**
         * Matches on class identity. Any sealed subclass added without a branch here reaches the
         * else and throws while the fold below builds paymentDetailsAdapter, so the failure
         * appears when the companion initialises rather than during parsing.
         */
        private fun getPaymentType(paymentDetails: KClass<out PaymentDetails>) =
            when (paymentDetails) {
                Card::class -> "card"
                PayPal::class -> "payPal"
                PayPalBA::class -> "payPalBA"
                BancontactCard::class -> "bancontactCard"
                Ideal::class -> "ideal"
                else -> throw IllegalArgumentException("paymentType for sealed subclass ${paymentDetails.qualifiedName} has not been provided!")
            }

        // Registers every sealed subclass under its "paymentType" label
        internal val paymentDetailsAdapter: PolymorphicJsonAdapterFactory<PaymentDetails> =
            PolymorphicJsonAdapterFactory.of(PaymentDetails::class.java, "paymentType")
                .let { factory ->
                    PaymentDetails::class.sealedSubclasses.fold(factory) { acc, subclass ->
                        acc.withSubtype(subclass.java, getPaymentType(subclass))
                    }
                }
    }
}
