/*
 * Gson-mapped duration of a service action, holding an optional type and numeric value.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ServiceActionDurationEntity(
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: Double?,
)
