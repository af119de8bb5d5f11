/*
 * Gson-mapped JSON object holding a single optional description string.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiCIAMErrorDescription(
    @SerializedName("description")
    val description: String? = null
)
