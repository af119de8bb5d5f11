/*
 * Gson wrapper holding the next departure time, null when the JSON omits it.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class VehicleDepartureTimeDto (
    @SerializedName("nextDepartureTime")
    val nextDepartureTime: NextDepartureTimeDto? = null
)
