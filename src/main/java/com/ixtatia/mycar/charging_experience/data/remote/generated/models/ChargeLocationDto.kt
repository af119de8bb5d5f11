/*
 * Gson model of a charging location as the backend sends it, with nested station, charge points
 * and assigned VINs. Every field is nullable, so a missing JSON key leaves it null.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class ChargeLocationDto (
    @SerializedName("id")
    val id: kotlin.Int? = null,
    @SerializedName("name")
    val name: kotlin.String? = null,
    @SerializedName("timeZone")
    val timeZone: kotlin.String? = null,
    @SerializedName("station")
    val station: StationDto? = null,
    @SerializedName("evses")
    val evses: kotlin.collections.List<EvseDto>? = null,
    @SerializedName("vins")
    val vins: kotlin.collections.List<kotlin.String>? = null
)
