/*
 * Holds one code and origin pair read from JSON; Gson leaves either one null when its key is
 * absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleResponseChangeYearsInner(
    @SerializedName(value = "code") 
    val code: kotlin.String?,
    @SerializedName(value = "origin") 
    val origin: kotlin.String?
)
