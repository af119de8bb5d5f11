package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * ApiAVPCheckPrerequisitesResponse
 *
 * @param vehicleInGeofence Boolean value whether or not a vehicle is located within required geofence
 */

data class ApiAVPCheckPrerequisitesResponse (

    /* Boolean value whether or not a vehicle is located within required geofence */
    @SerializedName("vehicleInGeofence")
    val vehicleInGeofence: kotlin.Boolean? = null,

    @SerializedName("pickUpDuration")
    val pickUpDuration: kotlin.Int? = null,

    @SerializedName("errorCode")
    val errorCode: kotlin.Int? = null

)
