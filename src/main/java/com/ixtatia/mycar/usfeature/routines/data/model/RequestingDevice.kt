/*
 * Holds a device's id, public key and encrypted secret under Gson JSON keys; only the secret is
 * reassignable.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class RequestingDevice(@SerializedName("device_id") val deviceId: String,
                            @SerializedName("public_key") val publicKey: String,
                            @SerializedName("encryptedSecret") var encryptedSecret: String
)
