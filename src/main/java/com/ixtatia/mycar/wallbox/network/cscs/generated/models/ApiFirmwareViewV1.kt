package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A firmware of a wallbox as the CSCS backend describes it.
 */
data class ApiFirmwareViewV1 (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String? = null,
    @SerializedName("releaseDate")
    val releaseDate: String? = null,
    @SerializedName("critical")
    val critical: Boolean? = null,
    @SerializedName("description")
    val description: String? = null
)
