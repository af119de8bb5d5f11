package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Where the user manual of a vehicle can be read.
 */
data class ApiVehicleResponseUserManual(
    @SerializedName("pdfUrl")
    val pdfUrl: String? = null,
    @SerializedName("oomUrl")
    val oomUrl: String? = null
)
