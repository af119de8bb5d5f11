/*
 * Carries one error's description text and an optional fieldName, read by Gson from JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiInvalidFormError (

    @SerializedName("description")
    val description: String,

    @SerializedName("fieldName")
    val fieldName: String? = null

)
