/*
 * Describes a vehicle's speed limit, axle count, dimensions, storage, model and trailer support
 * for Gson mapping and Java serialization.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike Trailer, measurements are non-null Int; JSON key "type" fills model, and only weightUnit
 * is optional.
 */
data class Vehicle(
    @SerializedName("maxSpeed") val maxSpeed: Int,
    @SerializedName("axelCount") val axelCount: Int,
    @SerializedName("length") val length: Int,
    @SerializedName("type") val model: Model,
    @SerializedName("height") val height: Int,
    @SerializedName("maxStorage") val maxStorage: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("isTrailerSupported") val isTrailerSupported: Boolean,
    @SerializedName("weightUnit") val weightUnit: String? = null
):Serializable
