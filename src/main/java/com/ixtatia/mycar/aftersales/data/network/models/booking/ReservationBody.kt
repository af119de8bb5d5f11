/*
 * Request payload that Gson writes to JSON, with vehicle and dealer as nested objects and market,
 * language and context as plain strings.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ReservationBody(
    @SerializedName("vehicle") val vehicle: ReservationVehicleBody,
    @SerializedName("dealer") val dealer: ReservationDealerBody,
    @SerializedName("market") val market: String,
    @SerializedName("language") val language: String,
    @SerializedName("context") val context: String,
)
