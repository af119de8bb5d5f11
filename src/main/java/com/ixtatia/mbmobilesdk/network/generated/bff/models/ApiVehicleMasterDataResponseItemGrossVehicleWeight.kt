package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Same shape as ApiVehicleMasterDataResponseItemWeightEmpty: value and unit are nullable strings.
 */
data class ApiVehicleMasterDataResponseItemGrossVehicleWeight(
    @SerializedName("value")
    val value: String?,
    @SerializedName("unit")
    val unit: String?
)
