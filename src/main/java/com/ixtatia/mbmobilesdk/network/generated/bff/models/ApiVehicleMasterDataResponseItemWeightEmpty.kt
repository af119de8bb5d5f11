/*
 * Gson-mapped weight reading whose value and unit stay strings, and either may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleMasterDataResponseItemWeightEmpty(
    @SerializedName("value")
    val value: String?,
    @SerializedName("unit")
    val unit: String?
)
