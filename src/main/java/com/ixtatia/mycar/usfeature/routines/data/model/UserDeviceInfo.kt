/*
 * Carries a device id, three key strings and an integer version; Gson's SerializedName binds each
 * field to its snake_case JSON key when reading or writing.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class UserDeviceInfo(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("encrypted_key")
    val encryptedKey: String,
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("recovery_key")
    val recoveryKey: String,
    @SerializedName("version")
    val version: Int
)
