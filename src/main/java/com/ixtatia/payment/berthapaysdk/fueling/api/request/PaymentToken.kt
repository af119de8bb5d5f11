/*
 * Pairs a payment token string with its type for Moshi JSON serialization.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentToken(val token: String, val type: String)
