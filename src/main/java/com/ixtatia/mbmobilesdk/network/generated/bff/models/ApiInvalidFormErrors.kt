/*
 * Wraps an optional list of ApiInvalidFormError entries found under the JSON key errors.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiInvalidFormErrors (

    @SerializedName("errors")
    val errors: List<ApiInvalidFormError>? = null

)
