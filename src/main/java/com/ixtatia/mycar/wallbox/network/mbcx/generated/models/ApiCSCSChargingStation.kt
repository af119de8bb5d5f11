/*
 * Gson model of one charging station as listed in the stations response, with its evses, model,
 * online flag and a registration status that Gson reads from one of three fixed strings.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param cscsStationId CSCS station id
 */
data class ApiCSCSChargingStation (
        @SerializedName("cscsStationId") val cscsStationId: String,
        @SerializedName("evses") val evses: List<ApiCscsEvse>,
        @SerializedName("id") val id: String,
        @SerializedName("locationName") val locationName: String,
        @SerializedName("model") val model: ApiModel,
        @SerializedName("online") val online: Boolean,
        @SerializedName("registrationStatus") val registrationStatus: ApiCSCSChargingStation.RegistrationStatus
){

    /**
     * Values: PENDING,REJECTED,ACCEPTED
     */
    enum class RegistrationStatus(val value: String) {
        /**
         * Gson matches the JSON text against each SerializedName, so a status string other than
         * these three deserializes to null instead of failing.
         */
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("REJECTED") REJECTED("REJECTED"),
        @SerializedName("ACCEPTED") ACCEPTED("ACCEPTED");
    }
}
