/*
 * Summarises one charging station. Its ids, location name, online flag and activation status are
 * required. The EVSE list, model details and registration status may be absent and then default to
 * null. The nested EVSE and model types are other generated model classes in the same package.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName


data class ApiChargingStationOverviewV1Inner (
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,

    @SerializedName("locationName")
    val locationName: kotlin.String,

    @SerializedName("online")
    val online: kotlin.Boolean,

    @SerializedName("activationStatus")
    val activationStatus: ActivationStatus,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiChargingStationEvseV1>? = null,

    @SerializedName("model")
    val model: ApiChargingStationModelDetailsV1? = null,

    @SerializedName("registrationStatus")
    val registrationStatus: RegistrationStatus? = null
) {

    /**
     *
     * Values: PENDING,ACTIVE,INACTIVE
     */
    enum class ActivationStatus(val value: kotlin.String) {
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName("INACTIVE") INACTIVE("INACTIVE")
    }

    /**
     *
     * Values: PENDING,REJECTED,ACCEPTED
     */
    enum class RegistrationStatus(val value: kotlin.String) {
        /**
         * PENDING appears here and in ActivationStatus, but the two constants belong to different
         * types, so comparing one with the other is never equal.
         */
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("REJECTED") REJECTED("REJECTED"),
        @SerializedName("ACCEPTED") ACCEPTED("ACCEPTED")
    }

}
