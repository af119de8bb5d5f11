/*
 * One element of the request's services list, pairing a numeric service id with the wanted status,
 * which allows only ACTIVE or INACTIVE; both fields default to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSetDesiredServiceActivationRequestServicesInner (
    @SerializedName("serviceId")
    val serviceId : Long? = null,

    @SerializedName("desiredServiceStatus")
    val desiredServiceStatus : DesiredServiceStatus? = null
) {
    /**
    * Values: ACTIVE,INACTIVE
    */
    enum class DesiredServiceStatus(val value: String) {
        @SerializedName("ACTIVE")
        ACTIVE("ACTIVE"),
        @SerializedName("INACTIVE")
        INACTIVE("INACTIVE");

    }
}
