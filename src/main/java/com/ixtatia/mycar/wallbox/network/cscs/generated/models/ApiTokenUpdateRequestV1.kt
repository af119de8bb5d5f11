package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A new name ([reference]) for a charging token.
 */
data class ApiTokenUpdateRequestV1 (
    @SerializedName("reference")
    val reference: String? = null
)
