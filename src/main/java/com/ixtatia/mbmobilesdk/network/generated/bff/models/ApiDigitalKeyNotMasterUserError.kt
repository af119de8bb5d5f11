package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Error Response when digital key action is not allowed for the vehicle's owner group master.
 * @property description
 */

data class ApiDigitalKeyNotMasterUserError(

    @SerializedName("description")
    val description: kotlin.String? = null

)
