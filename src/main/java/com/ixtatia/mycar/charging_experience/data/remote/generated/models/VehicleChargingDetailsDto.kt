/*
 * Gson model of a vehicle's charging details. Max state of charge and electric range come as
 * value-unit pairs, alongside charging status, next departure and position, each null when absent.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class VehicleChargingDetailsDto (
    @SerializedName("maxSoc")
    val maxSoc: ChargingDoubleDto? = null,
    @SerializedName("rangeElectric")
    val rangeElectric: ChargingDoubleDto? = null,
    @SerializedName("charging")
    val charging: ChargingDto? = null,
    @SerializedName("departureTime")
    val departureTime: VehicleDepartureTimeDto? = null,
    @SerializedName("position")
    val position: VehiclePositionDto? = null
)
