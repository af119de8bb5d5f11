package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param trackingId Identifier of the issued command
 */

data class ApiRemoteCommandResponseResponseType (

    @SerializedName("data")
    val data: ApiRemoteCommandResponse? = null,

    /* Identifier of the issued command */
    @SerializedName("trackingId")
    val trackingId: kotlin.String? = null

)
