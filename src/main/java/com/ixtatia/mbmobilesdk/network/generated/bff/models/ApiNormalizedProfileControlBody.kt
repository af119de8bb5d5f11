/*
 * Gson-mapped request body carrying a single required enabled flag.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiNormalizedProfileControlBody(
    @SerializedName("enabled")
    val enabled: Boolean
)
