/*
 * Holds a principal's jwt and ciamID, both optional, and each is null when not set.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

@Suppress("UNCHECKED_CAST", "unused")
data class ApiPrincipal (
    @SerializedName("jwt")
     val jwt: kotlin.String? = null,
    @SerializedName("ciamID")
     val ciamID: kotlin.String? = null
)
