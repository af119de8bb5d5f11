/*
 * Holds one device record that Gson maps to and from JSON, using snake_case keys for the Kotlin
 * properties.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

/**
 * status stays a raw string.
 */
data class Device(
    @SerializedName(value = "device_id")
    val deviceId: String,
    @SerializedName(value = "public_key")
    val publicKey: String,
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "version")
    val version: Int
)
