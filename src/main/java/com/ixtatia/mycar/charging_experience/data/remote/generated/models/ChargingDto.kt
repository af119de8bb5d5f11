/*
 * Gson model holding the vehicle's charging status as raw text.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class ChargingDto (
    @SerializedName("status")
    val status: kotlin.String? = null
)
