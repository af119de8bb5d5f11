/*
 * Remote command result that holds a details text and an integer status, both declared non-null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiRemoteCommandResponse (
    @SerializedName("details")
    val details: String,
    @SerializedName("status")
    val status: Int
)
