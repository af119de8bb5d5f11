/*
 * Wraps one encrypted key string that Gson maps under the encrypted_key field.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class EncryptedKeyData(
    @SerializedName(value = "encrypted_key")
    val encryptedKey: String,
)
