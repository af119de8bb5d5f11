/*
 * Gson model of a charging station: id, name, address parts, country code and a nested coordinate.
 * All fields are nullable, while the domain Station's fields are not, so converting one into the
 * other needs a fallback for each field.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class StationDto (
    @SerializedName("id")
    val id: kotlin.Int? = null,
    @SerializedName("name")
    val name: kotlin.String? = null,
    @SerializedName("street")
    val street: kotlin.String? = null,
    @SerializedName("postCode")
    val postCode: kotlin.String? = null,
    @SerializedName("city")
    val city: kotlin.String? = null,
    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null,
    @SerializedName("coordinate")
    val coordinate: GeoCoordinateDto? = null
)
