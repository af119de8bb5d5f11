/*
 * Gson model grouping vehicle and feature capability objects; either may be missing, which leaves
 * the property null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeviceCapabilities(
    @SerializedName("vehicle") val vehicle: ApiDeviceCapabilitiesVehicle? = null,
    @SerializedName("features") val features: ApiDeviceCapabilitiesFeatures? = null,
)
