package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonClass

/**
 * Only data is serialized; the transient parameters build the default data (a pre-commit
 * transaction of a business fleet card: the pump, the odometer reading and the FIN or VIN).
 */
@JsonClass(generateAdapter = true)
data class TransactionRequestB2B(
    @Transient @Suppress("unused") private val pumpNumber: String = "",
    @Transient @Suppress("unused") private val odometerReading: Int = 0,
    @Transient @Suppress("unused") private val finOrVin: String? = null,
    val data: TransactionRequestDataB2B = TransactionRequestDataB2B(
        TransactionRequestAttributesB2B(pumpId = pumpNumber, odometerReading = odometerReading, vin = finOrVin)
    )
)
