package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Transfer object to toggle a fence
 *
 * @param isActive Defines if fence is active (true) or inactive (false)
 */

data class ApiToggleFence (

    @SerializedName("isActive")
    val isActive: kotlin.Boolean

)
