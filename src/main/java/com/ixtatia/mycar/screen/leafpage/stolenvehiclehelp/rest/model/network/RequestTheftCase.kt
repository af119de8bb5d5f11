/*
 * Gson request body for a theft case; only id is required, while position and phone number default
 * to null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCase(

    @SerializedName("id")
    val id: String?,

    @SerializedName("lastVehiclePosition")
    val lastVehiclePosition: VehicleCountryPosition? = null,

    @SerializedName("userPhoneNumber")
    val userPhoneNumber: String? = null
) {

    /**
     * Nests the country code as an object under lastVehiclePosition.
     */
    data class VehicleCountryPosition(

        @SerializedName("countryIsoCodeOfTheft")
        val countryCode: String
    )
}
