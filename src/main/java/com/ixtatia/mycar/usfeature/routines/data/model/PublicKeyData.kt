/*
 * Wraps one public key string that Gson maps under the public_key field.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class PublicKeyData(
    @SerializedName(value = "public_key")
    val publicKey: String,
)
