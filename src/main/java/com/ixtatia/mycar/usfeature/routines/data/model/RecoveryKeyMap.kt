/*
 * Holds one recovery key string that Gson maps under the recovery_key field.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class RecoveryKeyMap(
    @SerializedName(value = "recovery_key")
    val recoveryKey: String,
)
