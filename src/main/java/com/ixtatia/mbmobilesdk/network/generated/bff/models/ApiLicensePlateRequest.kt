package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The new license plate of a vehicle.
 */
data class ApiLicensePlateRequest(
    @SerializedName("licensePlate")
    val licensePlate: String
)
