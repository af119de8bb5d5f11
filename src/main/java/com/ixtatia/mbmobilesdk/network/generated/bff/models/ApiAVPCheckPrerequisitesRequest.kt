package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * ApiAVPCheckPrerequisitesRequest
 *
 * @param bookingId the bookingId representing the current order
 * @param driveType the type of the different scenario within the AVP orderflow
 */

data class ApiAVPCheckPrerequisitesRequest (

    /* the bookingId representing the current order */
    @SerializedName("bookingId")
    val bookingId: kotlin.String,

    /* the type of the different scenario within the AVP orderflow */
    @SerializedName("driveType")
    val driveType: ApiAVPCheckPrerequisitesRequest.DriveType

) {

    /**
    * the type of the different scenario within the AVP orderflow
    *
    * Values: DROP_OFF,PICK_UP
    */
    enum class DriveType(val value: kotlin.String){
        @SerializedName("DROP_OFF") DROP_OFF("DROP_OFF"),
        @SerializedName("PICK_UP") PICK_UP("PICK_UP")
    }
}
