/*
 * Wraps an optional list of model details with an optional tracking id, both defaulting to null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModelsDetailsResponseType(
    @SerializedName("data")
    val data: List<ApiModelDetails>? = null,
    @SerializedName("trackingId")
    val trackingId: String? = null
)
