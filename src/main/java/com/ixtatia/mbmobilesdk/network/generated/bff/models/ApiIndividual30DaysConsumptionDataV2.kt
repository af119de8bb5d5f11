/*
 * Holds avg, min and max values and three Long timestamps, each filled by Gson from the JSON key
 * given in its SerializedName.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiIndividual30DaysConsumptionDataV2 (

    @SerializedName("avg")
    val avg: Double,

    @SerializedName("min")
    val min: Double,

    @SerializedName("max")
    val max: Double,

    @SerializedName("lastUpdatedTimestamp")
    val lastUpdatedTimestamp: Long,

    @SerializedName("firstDatapointTimestamp")
    val firstDatapointTimestamp: Long,

    @SerializedName("latestDatapointTimestamp")
    val latestDatapointTimestamp: Long

)
