/*
 * Wraps the vehicle's fin string for Gson mapping; it is null if the JSON omits it.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class VehicleEntity(
        @SerializedName("fin")
        val fin: String?
)
