/*
 * Bundles a vehicle, a locale and a flag that Gson writes under the key "package".
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class ServicesRequest(
    val vehicle: Vehicle,
    @SerializedName("package")
    val isPackage: Boolean,
    val locale: String
)
