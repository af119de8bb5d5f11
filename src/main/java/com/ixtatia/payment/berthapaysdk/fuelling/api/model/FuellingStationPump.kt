package com.ixtatia.payment.berthapaysdk.fuelling.api.model

/**
 * A pump of the station. An automatic pump unlocks itself once paid, so it takes the pre-commit
 * flow (pay first, then fuel); the others are paid after fueling.
 */
data class FuellingStationPump(
    val id: String,
    val title: String,
    val status: PumpStatus,
    val automaticPump: Boolean,
    val fuelTypes: List<FuelType>?,
    val priceAuthorizationLimits: PriceAuthorizationLimits?
) {
    val isAvailable: Boolean
        get() = status == PumpStatus.AVAILABLE || status == PumpStatus.WAITING_FOR_PAYMENT

    val supportsPreCommitFlow: Boolean
        get() = automaticPump
}
