package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

/**
 * Only data is serialized. The transient parameters build the default data: the flow (the flow
 * type's JSON name), the pump, the amount as maxAmount, the fuel type, the user's tax id and the
 * vehicle's FIN or VIN.
 */
@JsonClass(generateAdapter = true)
data class TransactionRequest(
    @Transient @Suppress("unused") private val fuelingType: String = "pre-commit",
    @Transient @Suppress("unused") private val amount: Int = 0,
    @Transient @Suppress("unused") private val pumpNumber: String = "",
    @Transient @Suppress("unused") private val deviceInformation: String = "",
    @Transient @Suppress("unused") private val fuelType: String? = null,
    @Transient @Suppress("unused") private val userTaxId: String? = null,
    @Transient @Suppress("unused") private val finOrVin: String? = null,
    val data: TransactionRequestData = TransactionRequestData(
        TransactionRequestAttributes(
            flow = fuelingType,
            maxAmount = amount,
            pumpId = pumpNumber,
            fuelTypeId = fuelType,
            deviceInformation = deviceInformation,
            userFiscalId = userTaxId,
            vin = finOrVin
        )
    )
)
