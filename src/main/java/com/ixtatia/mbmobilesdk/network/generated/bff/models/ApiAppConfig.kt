/*
 * Gson model of app configuration; each field stays null when its JSON key is absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiAppConfig(
    @SerializedName("forceUpdate")
    val forceUpdate: ApiAppConfigForceUpdate? = null,
    @SerializedName("vehicleImagesBaseUrl")
    val vehicleImagesBaseUrl: String? = null
)
