/*
 * One consumption entry, holding a required percentage and consumption as Doubles and a Long
 * group.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiConsumptionDataValuesInner(
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("consumption")
    val consumption: Double,
    @SerializedName("group")
    val group: Long
)
