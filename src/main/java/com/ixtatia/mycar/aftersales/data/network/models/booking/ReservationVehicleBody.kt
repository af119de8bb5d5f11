package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: the vehicle of a new reservation.
 */
data class ReservationVehicleBody(
    @SerializedName("descriptor") val descriptor: ReservationVehicleDescriptorBody
)
