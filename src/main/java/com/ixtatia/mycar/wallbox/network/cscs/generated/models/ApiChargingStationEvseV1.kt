/*
 * Models one EVSE of a charging station as Gson reads it from JSON: a numeric id, its charging
 * state and its connectors. Any field the JSON omits stays null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationEvseV1(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("chargingState")
        val chargingState: ChargingState? = null,
        @SerializedName("connectors")
        val connectors: List<ApiChargingStationEvseV1ConnectorsInner>? = null
) {

    enum class ChargingState(val value: String) {
        @SerializedName(value = "Charging") CHARGING("Charging"),
        @SerializedName(value = "EVConnected") EV_CONNECTED("EVConnected"),
        @SerializedName(value = "SuspendedEV") SUSPENDED_EV("SuspendedEV"),
        @SerializedName(value = "SuspendedEVSE") SUSPENDED_EVSE("SuspendedEVSE"),
        @SerializedName(value = "Idle") IDLE("Idle");
    }

}
