/*
 * Records whether an adapter is present, as one required, non-null Boolean.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiNacsToCcsAdapterProperty(
    @SerializedName("hasAdapter")
    val hasAdapter: Boolean
)
