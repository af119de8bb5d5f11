/*
 * Reservation as Gson reads it from JSON. Every field is nullable, and dealer and vehicle are
 * nested objects.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ReservationEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("market") val market: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("dealer") val dealer: DealerEntity?,
    @SerializedName("vehicle") val vehicle: VehicleEntity?,
)
