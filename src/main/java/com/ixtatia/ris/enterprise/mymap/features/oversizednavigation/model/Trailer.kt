/*
 * Holds a trailer's axle count, dimensions, storage, speed limit, active flag, type and weight
 * unit, each mapped by Gson to the same-named JSON key and Serializable as a whole.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so a missing key yields null; trailerType defaults to SMALL_TRAILER
 * only for Kotlin callers that omit it.
 */
data class Trailer(
    @SerializedName("axelCount") val axelCount: Int?,
    @SerializedName("length")val length: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("maxStorage") val maxStorage: Int?,
    @SerializedName("width")val width: Int?,
    @SerializedName("maxSpeed")val maxSpeed: Int?,
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("trailerType")  val trailerType: String? = "SMALL_TRAILER",
    @SerializedName("weightUnit") val weightUnit: String? = null
) : Serializable
{
}
