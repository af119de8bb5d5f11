/*
 * Gson request body carrying one required scan reference under the scanReference key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeprecatedRegisterVerificationRequest(

    @SerializedName("scanReference")
    val scanReference: String
)
