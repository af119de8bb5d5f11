package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * Vehicle command capabilities
 */
data class ApiCommandCapabilities (

    @com.google.gson.annotations.SerializedName("commands")
    val commands: kotlin.collections.List<ApiCommandCapabilitiesCommandsInner>? = null

)
