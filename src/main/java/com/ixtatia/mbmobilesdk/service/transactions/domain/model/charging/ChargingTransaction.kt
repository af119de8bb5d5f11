package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.TransactionLocation
import java.math.BigDecimal
import java.util.Date

/** One charging of the vehicle. */
data class ChargingTransaction(
    val type: ChargingTransactionType? = null,
    val startDateTime: Date? = null,
    val stopDateTime: Date? = null,
    val location: TransactionLocation? = null,
    val grossPrice: BigDecimal? = null,
    val currency: String? = null,
    val chargingAmountInKwh: Double? = null,
    val chargingAmountInUnits: Double? = null,
    val chargingDurationInMinutes: Double? = null,
    val savedCO2: SavedCO2Data? = null
)
