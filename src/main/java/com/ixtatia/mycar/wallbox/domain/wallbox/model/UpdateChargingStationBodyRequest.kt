/*
 * Update payload in which only locationName is required; the other three fields are nullable.
 */
package com.ixtatia.mycar.wallbox.domain.wallbox.model

data class UpdateChargingStationBodyRequest(
    val locationName: String,
    val price: Price?,
    val locationDetails: LocationDetails?,
    val allowUpdateFirmwareAutomatically: Boolean?
)
