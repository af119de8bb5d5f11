/*
 * Request attributes: flow defaults to pre-commit and returnUrl to empty, while maxAmount, pumpId
 * and deviceInformation must be supplied.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequestAttributes(
        val flow: String = "pre-commit",
        val returnUrl: String = "",
        val maxAmount: Int,
        val pumpId: String,
        val deviceInformation: String
)
