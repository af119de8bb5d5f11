/*
 * Gson model for a validation error reply; all three fields may be null, and code and errors are
 * lists.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserValidationErrors (

    @SerializedName("code")
    val code: kotlin.collections.List<ApiErrorCode>? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("errors")
    val errors: kotlin.collections.List<ApiInvalidFormError>? = null

)
