/*
 * Converts payment mode strings from JSON into PaymentModeId values and back through Moshi's
 * @FromJson and @ToJson hooks, so each string pair in the two methods must match; an unrecognised
 * string throws JsonDataException instead of falling back to a default.
 */
package com.ixtatia.sdk.ecommerce.network.typeadapters

import com.ixtatia.sdk.ecommerce.models.payment.PaymentModeId
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * Custom JSON adapter for the [PaymentModeId] enum. Payment modes the SDK is not familiar with
 *  cause a [JsonDataException].
 */
class PaymentModeIdAdapter {
    @FromJson
    fun fromJson(paymentModeId: String): PaymentModeId = when (paymentModeId) {
        "paypal" -> PaymentModeId.PAYPAL
        "ideal" -> PaymentModeId.IDEAL
        "card" -> PaymentModeId.CARD
        "bancontactcard" -> PaymentModeId.BANCONTACT
        else -> throw JsonDataException("unknown payment mode: $paymentModeId")
    }

    /**
     * The when has no else branch, so adding a PaymentModeId constant stops this from compiling
     * until its string is added here.
     */
    @ToJson
    fun toJson(paymentModeId: PaymentModeId) = when (paymentModeId) {
        PaymentModeId.CARD -> "card"
        PaymentModeId.PAYPAL -> "paypal"
        PaymentModeId.IDEAL -> "ideal"
        PaymentModeId.BANCONTACT -> "bancontactcard"
    }
}
