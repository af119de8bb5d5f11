/*
 * Gson-mapped request body pairing a vehicle descriptor type with its resolution id.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ReservationVehicleDescriptorBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("resolutionId")
    val resolutionId: String
)
