/*
 * Gson request body carrying one required PIN, givenPin, for validation.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserPinValidateRequestBody (

    @SerializedName("givenPin")
    val givenPin: kotlin.String

)
