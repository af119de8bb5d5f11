/*
 * Models a charging station model as Gson reads it: identity strings such as vendor, serial and
 * firmware, the OCPP version as an enum, and the list of its EVSEs. All of these are nullable and
 * stay null when absent.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationModelDetailsV1(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("vendor")
        val vendor: String? = null,
        @SerializedName("model")
        val model: String? = null,
        @SerializedName("ocppVersion")
        val ocppVersion: OcppVersion? = null,
        @SerializedName("serialNumber")
        val serialNumber: String? = null,
        @SerializedName("firmwareVersion")
        val firmwareVersion: String? = null,
        @SerializedName("articleNumber")
        val articleNumber: String? = null,
        @SerializedName("evses")
        val evses: List<ApiChargingStationModelDetailsV1EvsesInner>? = null
) {

    enum class OcppVersion(val value: String) {
        @SerializedName(value = "OCPP_1_6") OCPP_1_6("OCPP_1_6"),
        @SerializedName(value = "OCPP_2_0") OCPP_2_0("OCPP_2_0");
    }

}
