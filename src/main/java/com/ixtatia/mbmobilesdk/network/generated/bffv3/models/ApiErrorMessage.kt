/*
 * Gson model for an error body; its description may be absent and is then null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiErrorMessage(
    @SerializedName("description")
    val description: String? = null
)
