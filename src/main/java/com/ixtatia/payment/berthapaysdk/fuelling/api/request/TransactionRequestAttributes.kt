/*
 * The attributes a new transaction is created with. The fuel type, fiscal id and VIN may be null,
 * and returnUrl has a default.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionRequestAttributes(
    val flow: String,
    val returnUrl: String = "",
    val maxAmount: Int,
    val pumpId: String,
    val fuelTypeId: String?,
    val deviceInformation: String,
    val userFiscalId: String?,
    val vin: String?
)
