/*
 * Carries the Gson-mapped JSON result of creating an assignment. Connectivity type and VAC receipt
 * are required, while the three other VAC capability flags default to null when their keys are
 * omitted.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCreateAssignmentResponse (

    @SerializedName("vehicleConnectivity")
    val vehicleConnectivity: VehicleConnectivity,

    @SerializedName("canReceiveVAC")
    val canReceiveVAC: Boolean,

    @SerializedName("isRifSupportedForVAC")
    val isRifSupportedForVAC: Boolean? = null,

    @SerializedName("isPushNotificationSupportedForVAC")
    val isPushNotificationSupportedForVAC: Boolean? = null,

    @SerializedName("canCarReceiveVACs")
    val canCarReceiveVACs: Boolean? = null

) {

    /**
     * Values: NONE,ADAPTER,BUILTIN
     */
    enum class VehicleConnectivity(val value: kotlin.String){

        /**
         * Gson matches JSON strings against these SerializedName values; with no toString
         * override, toString returns the constant name.
         */
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("ADAPTER") ADAPTER("ADAPTER"),
        @SerializedName("BUILTIN") BUILTIN("BUILTIN");
    }
}
