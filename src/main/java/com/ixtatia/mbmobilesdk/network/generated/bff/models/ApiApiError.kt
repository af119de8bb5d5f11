/*
 * Carries an error code and message parsed by Gson; either may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiApiError (

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("message")
    val message: String? = null

)
