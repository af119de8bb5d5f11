/*
 * Gson model naming a failed dependency service and its description; both are optional and default
 * to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDependencyError(
    @SerializedName("description") val description: String? = null,
    @SerializedName("service") val service: String? = null,
)
