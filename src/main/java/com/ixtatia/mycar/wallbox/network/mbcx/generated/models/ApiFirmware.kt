/*
 * One firmware release read from JSON: version, id, release date as text, a critical flag and an
 * optional description.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiFirmware(
    @SerializedName("critical")
    val critical: Boolean,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("releaseDate")
    val releaseDate: String,
    @SerializedName("description")
    val description: String? = null
)
