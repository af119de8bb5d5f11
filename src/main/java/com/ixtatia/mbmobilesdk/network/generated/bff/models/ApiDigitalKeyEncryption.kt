/*
 * Gson model of four required string fields for digital key encryption, whose JSON keys are the
 * lowercase property names.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDigitalKeyEncryption(
    @SerializedName("version") val version: String,
    @SerializedName("ephemeralpublickey") val ephemeralpublickey: String,
    @SerializedName("publickeyhash") val publickeyhash: String,
    @SerializedName("mac") val mac: String,
)
