package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * ApiCreateUser400Response
 */
data class ApiCreateUser400Response (

    @SerializedName("code")
    val code: List<ApiErrorCode>? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("errors")
    val errors: List<ApiInvalidFormError>? = null,

    @SerializedName("toasConsentNotGiven")
    val toasConsentNotGiven: Boolean? = null

)
