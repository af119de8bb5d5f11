package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The app configuration for the user: named values.
 */
data class ApiUserAppConfig(
    @SerializedName("values") val values: Map<String, String>? = null
)
