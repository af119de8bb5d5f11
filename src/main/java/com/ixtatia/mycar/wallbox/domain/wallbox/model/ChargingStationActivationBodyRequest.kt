package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * Model used for charging station activation
 *
 * @property wallboxId charging station id
 * @property chargingStationName charging station name
 * @property securityCode charging station security code
 * @property chargingPrices charging prices
 * @property password charging station password
 * @property modelId charging station model id
 * @property allowUpdateFirmwareAutomatically enabling updates automatically
 */
data class ChargingStationActivationBodyRequest(
    val wallboxId: String,
    val chargingStationName: String,
    val securityCode: String,
    val chargingPrices: ChargingPriceDetails,
    val password: String? = null,
    val modelId: String? = null,
    val allowUpdateFirmwareAutomatically: Boolean = false
)
