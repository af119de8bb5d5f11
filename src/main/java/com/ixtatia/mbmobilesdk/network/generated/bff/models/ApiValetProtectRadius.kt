/*
 * Radius of a valet protect circle: a nullable value with its unit string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiValetProtectRadius(
    @SerializedName("value") val value: Double? = null,
    /* KM or MI */
    @SerializedName("unit") val unit: String? = null
)
