/*
 * Remote command body with two optional flags, accessProtection and hardReset, each null unless
 * set.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiRemoteCommand (
    @SerializedName("accessProtection")
    val accessProtection: Boolean? = null,
    @SerializedName("hardReset")
    val hardReset: Boolean? = null
)
