/*
 * One charging point read from JSON: Gson fills its charging state, its list of connectors and its
 * numeric id through the annotated names.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiCscsEvse(
    @SerializedName("chargingState")
    val chargingState: ChargingState,
    @SerializedName("connectors")
    val connectors: List<ApiConnector>,
    @SerializedName("id")
    val id: Int
) {
    /**
     * Unlike the other enums here, this one does not override toString, so toString yields the
     * constant name, such as EV_CONNECTED, not value.
     */
    enum class ChargingState(val value: String) {
        @SerializedName("Charging")
        CHARGING("Charging"),
        @SerializedName("EVConnected")
        EV_CONNECTED("EVConnected"),
        @SerializedName("SuspendedEV")
        SUSPENDED_EV("SuspendedEV"),
        @SerializedName("SuspendedEVSE")
        SUSPENDED_EVSE("SuspendedEVSE"),
        @SerializedName("Idle")
        IDLE("Idle")
    }
}
