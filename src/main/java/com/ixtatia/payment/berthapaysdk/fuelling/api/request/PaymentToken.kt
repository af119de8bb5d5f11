/*
 * A payment token and its type, carried in the token attributes.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentToken(val token: String, val type: String)
