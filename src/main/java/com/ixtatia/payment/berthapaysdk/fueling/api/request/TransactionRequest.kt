/*
 * Request body whose only serialized property is data. The three transient constructor inputs
 * exist only to build that default payload.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * For example, TransactionRequest(amount = 5000, pumpId = "3") wraps attributes with maxAmount
 * 5000, pumpId "3" and an empty deviceInformation.
 */
@JsonClass(generateAdapter = true)
data class TransactionRequest(
        @Transient @Suppress("unused") private val amount: Int = 0,
        @Transient @Suppress("unused") private val pumpId: String = "",
        @Transient @Suppress("unused") private val deviceInformation: String = "",
        val data: TransactionRequestData = TransactionRequestData(TransactionRequestAttributes(
                maxAmount = amount,
                pumpId = pumpId,
                deviceInformation = deviceInformation))
)
