package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Patch value: the mileage the customer gave, and its unit.
 */
data class ReservationUpdateVehicleOdometerData(
    @SerializedName("mileage") val mileage: String,
    @SerializedName("mileageUnit") val mileageUnit: String
)
