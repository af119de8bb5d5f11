package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The name ([reference]) under which a wallbox is shared with another user.
 */
data class ApiChargingStationSharedUserReferenceV1 (
    @SerializedName("reference")
    val reference: String
)
