/*
 * Carries a single optional hardReset flag that stays null when the JSON omits it.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName


data class ApiChargingStationResetV1 (
    @SerializedName("hardReset")
    val hardReset: kotlin.Boolean? = null
)
