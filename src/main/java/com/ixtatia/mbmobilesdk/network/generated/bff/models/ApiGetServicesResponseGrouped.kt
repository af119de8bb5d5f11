/*
 * Groups services under a required group name; the images and services lists stay null when their
 * JSON keys are missing.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetServicesResponseGrouped (

    @SerializedName("group")
    val group: kotlin.String,

    @SerializedName("images")
    val images: kotlin.collections.List<ApiServiceImages>? = null,

    @SerializedName("services")
    val services: kotlin.collections.List<ApiService>? = null

)

{

}
